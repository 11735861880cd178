/*
 * List adapter for YouTube VideoItem rows, fixed at construction to either the search page or the
 * home page. refreshList replaces the contents with the items in SearchActivity's or
 * MyApplication's cached response and notifies the view. getView recycles row views through a
 * tagged ViewHolder and fills each row with date, views, duration, title, thumbnail and an action
 * button.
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
import com.brirelin.kidssong.abs.MyApplication;
import com.brirelin.kidssong.dialog.DialogVideoView;

import java.util.ArrayList;
import java.util.Collection;

import me.youtube.model.VideoItem;
import me.youtube.utils.YouTubeDurationUtils;

public class ContentListAdapter extends ArrayAdapter<VideoItem> {


	public static final int PAGE_SEARCH = 1;
	public static final int PAGE_HOME = 2;

	private int whatPage = -1;

	public ContentListAdapter(Context context, int whatPage) {
		super(context, 0, new ArrayList<VideoItem>());
		this.whatPage = whatPage;
	}

	/**
	 * Clears the list before adding, so it replaces the contents rather than appending to them;
	 * each refresh rebinds the whole cached list.
	 */
	public void addAll(Collection<? extends VideoItem> collection) {
		clear();
		for (VideoItem item : collection) {
			add(item);
		}
	}

	public void addAll(VideoItem... items) {
		clear();
		for (VideoItem item : items) {
			add(item);
		}
	}

	/**
	 * Rebinds the cached videos of the current page and re-layouts the list.
	 */
	public void refreshList() {
		// A whatPage other than PAGE_SEARCH or PAGE_HOME leaves the items as they are and only
		// notifies the view.
		if (whatPage == PAGE_SEARCH) {
			addAll(SearchActivity.getResponseListYoutubeVideo(getContext()).getItems());
		} else if (whatPage == PAGE_HOME) {
			addAll(MyApplication.getResponseListYoutubeVideo(getContext()).getItems());
		}

		notifyDataSetChanged();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A row is inflated only when nothing can be recycled; the holder stored in the tag spares
		// the view lookups on reused rows.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_movies, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		VideoItem videoItem = getItem(position);

		// getStatistic and getContentDetail are dereferenced here, so every item needs both for
		// its row to render.
		holder.viewer.setText(videoItem.getPublishedDate() + " / " + MyApplication.convertNumberToDecimalFormat(videoItem.getStatistic().getViewCount()) + " views ");

		holder.txtTime.setText(YouTubeDurationUtils.convertYouTubeDuration(videoItem.getContentDetail().getDuration()));
		holder.txtTitle.setText(videoItem.getTitle());
		// A new listener is created on each bind with this row's position, so a recycled row's
		// button acts on the item it now shows.
		holder.btnAction.setOnClickListener(new DialogVideoView(ContentListAdapter.this, position));
		String urlYoutube = videoItem.getThumbnail().getMediumUrl();
		ImageLoaderUtils.imageLoader.displayImage(urlYoutube, holder.imageYoutube, ImageLoaderUtils.optionsYoutubeDetault);

		return convertView;
	}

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

}
