/*
 * Builds the drawer as a bare ListView whose rows are chosen when the view is created, and maps
 * each tap back to an action on the hosting MainActivity. addRow adds row ids and row texts in
 * step, so one list position indexes both the adapter and rows. The drawer itself belongs to the
 * activity's DrawerLayout, which setUp hands in; setUp has to run before any open, close or state
 * query.
 */
package com.brirelin.kidssong.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pritator.moreapp.LoadingMoreApp;
import com.brirelin.kidssong.R;
import com.brirelin.kidssong.abs.MyApplication;
import com.brirelin.kidssong.datasource.HomePageDAO;
import com.brirelin.kidssong.dialog.DialogPaypalDonation;
import com.brirelin.kidssong.dialog.ListDialogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The left menu of MainActivity: Home, About, Notification settings, Donation (when the home
 * configuration shows it) and More apps. A row closes the drawer.
 */
public class NavigationDrawerFragment extends Fragment implements AdapterView.OnItemClickListener {

	private static final int ROW_HOME = 0;
	private static final int ROW_ABOUT = 1;
	private static final int ROW_NOTIFICATION = 2;
	private static final int ROW_DONATION = 3;
	private static final int ROW_MORE_APP = 4;

	private DrawerLayout drawerLayout;
	private View fragmentContainerView;
	/**
	 * Row ids in display order, parallel to the adapter's texts. For example, position 3 is
	 * ROW_DONATION when the donation row was added and ROW_MORE_APP when it was not.
	 */
	private List<Integer> rows = new ArrayList<Integer>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		List<String> items = new ArrayList<String>();
		addRow(items, ROW_HOME, getString(R.string.home));
		addRow(items, ROW_ABOUT, getString(R.string.aboutUsTitle));
		addRow(items, ROW_NOTIFICATION, getString(R.string.preference_notification));
		if (HomePageDAO.isShowDonationRow(getActivity())) {
			addRow(items, ROW_DONATION, getString(R.string.donation));
		}
		// An empty name from the home configuration falls back to the built-in "more apps" text.
		String moreAppName = HomePageDAO.getMoreAppName(getActivity());
		addRow(items, ROW_MORE_APP, moreAppName.isEmpty() ? getString(R.string.moreApp) : moreAppName);

		ListView listView = new ListView(getActivity());
		listView.setBackgroundColor(Color.parseColor(MyApplication.colorApp.getBgMenuLeft()));
		// The dialog-row adapter is reused without icons, so no row shows an image.
		listView.setAdapter(new ListDialogAdapter(getActivity(), items.toArray(new String[items.size()])));
		listView.setOnItemClickListener(this);
		return listView;
	}

	private void addRow(List<String> items, int row, String text) {
		rows.add(row);
		items.add(text);
	}

	/**
	 * Keeps the drawer view found in the activity by fragmentId. isDrawerOpen, openDrawer and
	 * closeDrawer all act on that view and on drawerLayout, so they need this call first.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		this.fragmentContainerView = getActivity().findViewById(fragmentId);
		this.drawerLayout = drawerLayout;
	}

	public boolean isDrawerOpen() {
		return drawerLayout.isDrawerOpen(fragmentContainerView);
	}

	public void openDrawer() {
		drawerLayout.openDrawer(fragmentContainerView);
	}

	public void closeDrawer() {
		drawerLayout.closeDrawer(fragmentContainerView);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MainActivity mainActivity = (MainActivity) getActivity();
		// The clicked position is translated through rows, so each case stays correct whether or
		// not the optional donation row came before it. Every row, including those that start
		// another activity, ends by closing the drawer.
		switch (rows.get(position)) {
		case ROW_HOME:
			// Dropping the last back-stack entry takes away a fragment such as About that is shown
			// over the home page.
			mainActivity.removeLastBackStack();
			break;
		case ROW_ABOUT:
			mainActivity.showContentFragment(new AppInfoFragment(), "ABOUT");
			break;
		case ROW_NOTIFICATION:
			startActivity(new Intent(mainActivity, MiscFragmentActivity.class));
			break;
		case ROW_DONATION:
			// Creating the dialog is all this row does; nothing keeps the instance.
			new DialogPaypalDonation(mainActivity);
			break;
		case ROW_MORE_APP:
			LoadingMoreApp.showMoreApp(mainActivity);
			break;
		}
		closeDrawer();
	}
}
