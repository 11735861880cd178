/*
 * Fragment that shows one page of cached YouTube videos, search or home, chosen by an int
 * argument, in whichever ListView or GridView the layout provides. Once the activity is created it
 * attaches a ContentListAdapter over the cache and registers click and scroll listeners; a click
 * plays the video in the YouTube app. Scrolling to the end while online fetches the next page on a
 * Timer thread. That page is merged into the cache on the UI thread and the list is rebound.
 * isDownloadCompleted prevents overlapping fetches.
 */
package com.brirelin.kidssong.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Optional;

import com.pritator.tool.ApplicationUtil;
import com.pritator.tool.DebugUtil;
import com.brirelin.kidssong.R;
import com.brirelin.kidssong.abs.BaseFragment;
import com.brirelin.kidssong.abs.MyApplication;
import com.brirelin.kidssong.api.RequestAPI;
import com.brirelin.kidssong.datasource.HomePageDAO;
import com.brirelin.kidssong.utils.VideoController;

import java.util.Timer;
import java.util.TimerTask;

import me.youtube.model.VideoSearchResponse;

public class ContentListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	private static final String WHAT_PAGE = "whatPage";

	@InjectView(R.id.listView)
	@Optional
	ListView listView;

	@InjectView(R.id.gridview)
	@Optional
	GridView gridView;

	@InjectView(R.id.txtNotFound)
	TextView txtNotFound;

	@InjectView(R.id.title)
	TextView titleCaption;

	@InjectView(R.id.progressBar)
	ProgressBar progressBar;

	private ContentListAdapter adapter = null;

	/**
	 * True while no page fetch is running; it is set false when a fetch starts and returns to true
	 * only in refreshList.
	 */
	private boolean isDownloadCompleted = true;

	public static ContentListFragment newInstance(int whatPage) {
		ContentListFragment mFragment = new ContentListFragment();
		Bundle args = new Bundle();
		args.putInt(WHAT_PAGE, whatPage);
		mFragment.setArguments(args);
		return mFragment;
	}

	/**
	 * Reads the value set by newInstance; a fragment created without arguments gets null from
	 * getArguments and throws here.
	 */
	private int getWhatPage() {
		return getArguments().getInt(WHAT_PAGE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment_movies, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadingDataFromLocal();
		initObjectListener();
	}

	@Override
	public void initObjectListener() {
		super.initObjectListener();
		// The code expects exactly one of the optional views; if listView is absent, gridView is
		// assumed present.
		if (listView != null) {
			listView.setOnItemClickListener(this);
			listView.setOnScrollListener(onScrollListener);
		} else {
			gridView.setOnItemClickListener(this);
			gridView.setOnScrollListener(onScrollListener);
		}
	}

	@Override
	public void loadingDataFromLocal() {
		super.loadingDataFromLocal();
		adapter = new ContentListAdapter(getActivity(), getWhatPage());

		if (listView != null) {
			listView.setAdapter(adapter);
		} else {
			gridView.setAdapter(adapter);
		}

		refreshList();
	}

	public void refreshList() {
		isDownloadCompleted = true;
		adapter.refreshList();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VideoController.playWithYoutubeApp(getActivity(), adapter.getItem(position));
	}

	private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			if (getActivity() != null) {
				// Worked example: with 20 items, 6 visible and first visible index 14, 20 - 6 = 14
				// <= 14, so the last row is on screen; at index 13 it is not.
				boolean hasLastItemVisible = (totalItemCount - visibleItemCount) <= firstVisibleItem;
				// The count check keeps an empty list from starting a fetch; the flag check stops
				// repeated scroll callbacks from starting a second fetch.
				if (ApplicationUtil.isOnline(getActivity()) && (hasLastItemVisible) && isDownloadCompleted && adapter != null && adapter.getCount() > 0) {
					isDownloadCompleted = false;
					loadingMoreContent();
				}
			}
		}
	};

	private void loadingMoreContent() {
		isDownloadCompleted = false;
		progressBar.setVisibility(View.VISIBLE);
		final Timer timer = new Timer();
		// The Timer moves the blocking search off the UI thread after 10 ms, and the task cancels
		// its timer so the thread ends after one run.
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				timer.cancel();
				// The fragment may be detached during the delay or the blocking search, so
				// getActivity is checked again before use.
				if (getActivity() != null) {
					DebugUtil.log(new Exception(), "[getWhatPage()]" + getWhatPage());
					if (getWhatPage() == ContentListAdapter.PAGE_SEARCH) {
						String key = HomePageDAO.getYoutubeApiKey(getActivity());
						String pageToken = SearchActivity.getResponseListYoutubeVideo(getActivity()).getNextPageToken();
						// A null next-page token means the cache has no further page, so no search
						// is made and videoListResponse is null.
						final VideoSearchResponse videoListResponse = pageToken == null ? null : RequestAPI.searchVideo(key, SearchActivity.strSearch, pageToken);
						DebugUtil.log(new Exception(), "[newListYoutubeVideo]" + videoListResponse);
						if (getActivity() != null) {
							// The cache update and view changes are posted to the UI thread
							// because this code runs on the Timer thread.
							getActivity().runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// On a null response the flag stays false, so paging stops
									// until the list reloads.
									if (videoListResponse != null) {
										SearchActivity.addLoadMore(getActivity(), videoListResponse);
										refreshList();
									}
									progressBar.setVisibility(View.GONE);
								}
							});
						}
					} else if (getWhatPage() == ContentListAdapter.PAGE_HOME) {
						String key = HomePageDAO.getYoutubeApiKey(getActivity());
						String pageToken = MyApplication.getResponseListYoutubeVideo(getActivity()).getNextPageToken();
						// Follows the same flow as the search branch, but the query comes from
						// HomePageDAO.getSearch instead of SearchActivity.strSearch.
						final VideoSearchResponse videoListResponse = pageToken == null ? null : RequestAPI.searchVideo(key, HomePageDAO.getSearch(getActivity()), pageToken);

						if (getActivity() != null) {
							getActivity().runOnUiThread(new Runnable() {

								@Override
								public void run() {
									if (videoListResponse != null) {
										MyApplication.addLoadMore(getActivity(), videoListResponse);
										refreshList();
									}
									// Hidden whether or not new items arrived.
									progressBar.setVisibility(View.GONE);
								}
							});
						}
					}
				}
			}
		}, 10);

	}
}
