/*
 * Static helpers for video actions driven from list adapters. Playing a video records it in
 * history and hands it to the YouTube app through a vnd.youtube URI, or shows a no-internet notice
 * when offline. Adding a favourite saves it locally and starts a TaskFav with the video id. The
 * delete helpers remove the item from the DAO and from the adapter, then show a toast.
 */
package com.brirelin.kidssong.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.api.services.youtube.model.Video;
import com.pritator.kitkat.toaster.KitKatToast;
import com.pritator.tool.ApplicationUtil;
import com.pritator.tool.InternetUtil;
import com.brirelin.kidssong.R;
import com.brirelin.kidssong.datasource.FavoriteDAO;
import com.brirelin.kidssong.datasource.HistoryDAO;
import com.brirelin.kidssong.task.TaskFav;

import me.youtube.model.VideoItem;

@SuppressWarnings("unchecked")
public class VideoController {

	public static void playWithYoutubeApp(Context context, VideoItem video) {
		if (ApplicationUtil.isOnline(context)) {
			// History is written only when online, and before the player is launched.
			HistoryDAO historyDAO = new HistoryDAO();
			historyDAO.saveOrUpdate(context, video);

			// For a video id "abc" the URI is "vnd.youtube:abc"; the intent is resolved by any app
			// handling that scheme.
			String url = "vnd.youtube:" + video.getId();
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.putExtra("force_fullscreen", true);
			context.startActivity(intent);

		} else {
			InternetUtil.showNoInternet(context);
		}
	}

	public static void addToFavorite(ArrayAdapter<VideoItem> adapter, int position) {
		FavoriteDAO favoriteDAO = new FavoriteDAO();
		favoriteDAO.saveOrUpdate(adapter.getContext(), adapter.getItem(position));
		// The Video passed to TaskFav carries only the id; the task object itself is not kept.
		new TaskFav(adapter.getContext(), new Video().setId(adapter.getItem(position).getId()));
		KitKatToast.makeText(adapter.getContext(), R.string.addedToFavorite, Toast.LENGTH_SHORT).show();
	}

	public static void deleteFromFavorite(ArrayAdapter<VideoItem> moviesAdapter, int position) {
		FavoriteDAO favoriteDAO = new FavoriteDAO();
		favoriteDAO.delete(moviesAdapter.getContext(), moviesAdapter.getItem(position).getId());

		// The item is looked up by position and removed by object, so the position must still be
		// valid for the adapter at this point.
		moviesAdapter.remove(moviesAdapter.getItem(position));
		moviesAdapter.notifyDataSetChanged();

		KitKatToast.makeText(moviesAdapter.getContext(), R.string.deletedFromFavorite, Toast.LENGTH_SHORT).show();
	}

	public static void deleteFromHistory(ArrayAdapter<VideoItem> moviesAdapter, int position) {
		HistoryDAO historyDAO = new HistoryDAO();
		historyDAO.delete(moviesAdapter.getContext(), moviesAdapter.getItem(position).getId());

		moviesAdapter.remove(moviesAdapter.getItem(position));
		moviesAdapter.notifyDataSetChanged();

		KitKatToast.makeText(moviesAdapter.getContext(), R.string.deletedFromFavorite, Toast.LENGTH_SHORT).show();
	}
}
