/*
 * Shows one saved video list, favorites or history, in whichever of a ListView or GridView the
 * layout provides, with a not-found label when the list is empty. newInstance stores the page kind
 * in the arguments. Once the activity exists, loadingDataFromLocal builds the adapter from that
 * value and fills it. initObjectListener then wires item taps, and a tap plays the chosen video
 * through VideoController.
 */
package com.brirelin.kidssong.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Optional;

import com.brirelin.kidssong.R;
import com.brirelin.kidssong.abs.BaseFragment;
import com.brirelin.kidssong.utils.VideoController;

public class HistoryFavoriteFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {

	private static final String WHAT_PAGE = "whatPage";
	@Optional
	@InjectView(R.id.listView)
	ListView listView;

	@Optional
	@InjectView(R.id.gridview)
	GridView gridView;

	@InjectView(R.id.txtNotFound)
	TextView txtNotFound;
	
	@InjectView(R.id.title)
	TextView titleCaption;

	private HistoryFavoriteAdapter adapter = null;

	public static HistoryFavoriteFragment newInstance(int whatPage) {
		HistoryFavoriteFragment fragment = new HistoryFavoriteFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(WHAT_PAGE, whatPage);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Requires the fragment to have been created through newInstance; otherwise getArguments
	 * returns null.
	 */
	private int getWhatPage() {
		return getArguments().getInt(WHAT_PAGE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment_movies, container,
				false);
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
		// Exactly one of the two views is expected: the grid is used whenever listView is null.
		if (listView != null) {
			listView.setOnItemClickListener(this);
		} else {
			gridView.setOnItemClickListener(this);
		}
	}

	@Override
	public void loadingDataFromLocal() {
		super.loadingDataFromLocal();
		// The adapter is rebuilt on each call, and the page kind read from the arguments decides
		// which DAO refreshList uses.
		adapter = new HistoryFavoriteAdapter(getActivity(), getWhatPage());
		if (listView != null) {
			listView.setAdapter(adapter);
		} else {
			gridView.setAdapter(adapter);
		}
		refreshList();
	}

	/**
	 * Must run after loadingDataFromLocal has created the adapter. HomeFragment also calls it when
	 * its pager lands on this page, so the not-found label follows each reload.
	 */
	public void refreshList() {
		adapter.refreshList();
		if (adapter.getCount() == 0) {
			txtNotFound.setVisibility(View.VISIBLE);
		} else {
			txtNotFound.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		VideoController.playWithYoutubeApp(getActivity(),
				adapter.getItem(position));
	}

}
