/*
 * Supplies VideoItem rows to a list or grid for either the favorites page or the history page,
 * chosen by the int passed at construction. refreshList replaces the whole contents with what the
 * matching DAO returns. getView fills a reused row with the item's date, duration, title and
 * thumbnail. It also gives the row's action button a dialog listener for that position.
 */
package com.brirelin.kidssong.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pritator.tool.ImageLoaderUtils;
import com.brirelin.kidssong.R;
import com.brirelin.kidssong.datasource.FavoriteDAO;
import com.brirelin.kidssong.datasource.HistoryDAO;
import com.brirelin.kidssong.dialog.DialogVideoFavorite;
import com.brirelin.kidssong.dialog.DialogVideoHistory;

import java.util.ArrayList;
import java.util.Collection;

import me.youtube.model.VideoItem;
import me.youtube.utils.YouTubeDurationUtils;

public class HistoryFavoriteAdapter extends ArrayAdapter<VideoItem> {
	
	static class ViewHolder {
		@InjectView(R.id.imageYoutube)
		ImageView imageYoutube;
		@InjectView(R.id.txtTime)
		TextView txtTime;
		@InjectView(R.id.txtTitle)
		TextView txtTitle;
		@InjectView(R.id.viewer)
		TextView viewer;
		@InjectView(R.id.btnAction)
		ImageView btnAction;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	public static final int PAGE_FAVORITE = 1;

	public static final int PAGE_HISTORY = 2;
	/**
	 * Set once by the constructor. Any value other than PAGE_FAVORITE or PAGE_HISTORY makes
	 * refreshList load nothing, and getView then assigns no button listener.
	 */
	private int whatPage = -1;

	public HistoryFavoriteAdapter(Context context, int whatPage) {
		super(context, 0, new ArrayList<VideoItem>());
		this.whatPage = whatPage;
	}

	@Override
	public void addAll(Collection<? extends VideoItem> videos) {
		clear();
		for (VideoItem videoItem : videos) {
			this.add(videoItem);
		}
	}

	@Override
	public void addAll(VideoItem... videos) {
		clear();
		for (VideoItem video : videos) {
			this.add(video);
		}
	}

	public void refreshList() {

		if (whatPage == PAGE_FAVORITE) {
			addAll(new FavoriteDAO().getList(getContext()));
		} else if (whatPage == PAGE_HISTORY) {
			addAll(new HistoryDAO().getList(getContext()));
		}
		// Notifies once after the reload, even when neither page matched and the contents stayed
		// the same.
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when there is no view to reuse. The holder is stored as the
		// view's tag, so reused rows skip the id lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.list_item_history_favorite, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		VideoItem item = getItem(position);

		// The viewer field shows the published date.
		holder.viewer.setText(item.getPublishedDate());
		holder.txtTime.setText(YouTubeDurationUtils
				.convertYouTubeDuration(item.getContentDetail().getDuration()));
		holder.txtTitle.setText(item.getTitle());

		switch (whatPage) {
		case PAGE_FAVORITE:
			// A new listener is built on every bind and carries this adapter and the current
			// position, so the dialog acts on the item now shown in the row.
			holder.btnAction.setOnClickListener(new DialogVideoFavorite(this,
					position));
			break;
		case PAGE_HISTORY:
			holder.btnAction.setOnClickListener(new DialogVideoHistory(this,
					position));
			break;
		}
		String urlYoutube = item.getThumbnail().getMediumUrl();

		ImageLoaderUtils.imageLoader.displayImage(urlYoutube,
				holder.imageYoutube,
				ImageLoaderUtils.optionsYoutubeDetault);

		return convertView;
	}
}
