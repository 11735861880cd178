/*
 * Hosts a three-page pager on the home screen: favorites, the main content list and history, in
 * that order. When the layout has a PagerSlidingTabStrip, that strip drives navigation; otherwise
 * action-bar tabs do, in fullscreen, kept in step with the pager through onPageChangeListener and
 * onTabSelected. After the view exists, onActivityCreated loads cached home data, then
 * loadingDataFromLocal reuses or creates the child pages and attaches the adapter. Selecting the
 * favorites or history page reloads that page's list shortly afterwards.
 */
package com.brirelin.kidssong.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.pritator.constant.IPage;
import com.pritator.view.CustomViewPager;
import com.astuetz.PagerSlidingTabStrip;
import com.brirelin.kidssong.R;
import com.brirelin.kidssong.abs.BaseFragment;
import com.brirelin.kidssong.abs.MyApplication;
import com.brirelin.kidssong.datasource.HomePageDAO;
import com.brirelin.kidssong.listenner.QueryTextListener;
import com.brirelin.kidssong.model.ColorApp;
import com.brirelin.kidssong.model.HomeResponseVO;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class HomeFragment extends BaseFragment implements ActionBar.TabListener {

	/**
	 * Title strings indexed by page position. getPageTitle takes the position modulo 3, so
	 * position 4 would reuse title 1 instead of going out of bounds.
	 */
	private static final int[] CONTENT = new int[] { R.string.home_page0,
			R.string.home_page1, R.string.home_page2 };

	/**
	 * Serves pages from the fragments list, so loadingDataFromLocal fills that list before it
	 * creates this adapter.
	 */
	public class HomeFragmentAdapter extends FragmentPagerAdapter {

		public HomeFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return getString(CONTENT[position % CONTENT.length]);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		// Always treat pages as changed so they are rebuilt on refresh
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}

	/**
	 * Static, so it is shared by every instance. It is true from onCreateView until onDestroy.
	 */
	public static boolean isAlive = false;

	private PagerSlidingTabStrip pagerSlidingTabStrip = null;
	private CustomViewPager pager = null;
	private HomeFragmentAdapter adapter = null;
	private List<Fragment> fragments = null;
	/**
	 * The page shown first, the content list in the middle. Nothing here changes it, so each run
	 * of loadingDataFromLocal returns to that page.
	 */
	private int currentPosition = 1;

	private HomeResponseVO homeResponseVO = null;

	public HomeResponseVO getHomeResponseVO() {
		return homeResponseVO;
	}

	/**
	 * Filled only in action-bar mode and in page order, so tabs.get(position) is the tab for that
	 * pager position.
	 */
	private List<ActionBar.Tab> tabs = new ArrayList<ActionBar.Tab>();
	ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(final int position) {
			switch (position) {
			case 0: // FAVOURITE
			case 2: // HISTORY
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (getActivity() != null) {
							((HistoryFavoriteFragment) fragments.get(position))
									.refreshList();
						}
					}
				}, 80);
				break;
			}
			// In action-bar mode only, a swipe is mirrored onto the matching tab.
			if (pagerSlidingTabStrip == null) {
				getSupportActionBar().selectTab(tabs.get(position));
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Each menu is inflated only when its item is missing, so a menu that already holds these
		// items gets no duplicates.
		if (menu.findItem(R.id.menu_share) == null) {
			inflater.inflate(R.menu.menu_share, menu);
		}

		if (menu.findItem(R.id.menu_search) == null) {
			inflater.inflate(R.menu.menu_search, menu);
			MenuItem menuItemSearch = menu.findItem(R.id.menu_search);
			// The search view takes focus, and its query listener is given the activity and the
			// view itself.
			SearchView searchView = (SearchView) MenuItemCompat
					.getActionView(menuItemSearch);
			searchView.setFocusable(true);
			searchView.setFocusableInTouchMode(true);
			searchView.requestFocus();
			searchView.requestFocusFromTouch();
			searchView.setQueryHint(getString(R.string.searchTitle));
			searchView.setOnQueryTextListener(new QueryTextListener(
					getActivity(), searchView));
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Retaining the instance keeps fields such as homeResponseVO and fragments across activity
		// recreation.
		isAlive = true;
		MainActivity.currentPage = IPage.HOME;
		setRetainInstance(true);
		setHasOptionsMenu(true);
		setTitle(R.string.app_name);
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment_home, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		init(view);
	}

	@Override
	public void init(View view) {
		super.init(view);
		pager = (CustomViewPager) view.findViewById(R.id.pager);
		pagerSlidingTabStrip = (PagerSlidingTabStrip) view
				.findViewById(R.id.tabs);
		// A layout without the tab strip selects action-bar mode. The window goes fullscreen, the
		// title is blanked and three tabs are added in page order with the middle one selected,
		// matching currentPosition. onTabSelected relies on that order, because tab.getPosition
		// maps straight to a pager index.
		if (pagerSlidingTabStrip == null) {
			getActivity().getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setTitle("");
			ActionBar actionBar = getSupportActionBar();
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
			ActionBar.Tab tab0 = actionBar.newTab();
			tab0.setText(R.string.home_page0).setTabListener(this);
			ActionBar.Tab tab1 = actionBar.newTab();
			tab1.setText(R.string.home_page1).setTabListener(this);
			ActionBar.Tab tab2 = actionBar.newTab();
			tab2.setText(R.string.home_page2).setTabListener(this);
			actionBar.addTab(tab0);

			actionBar.addTab(tab1, true);
			actionBar.addTab(tab2);
			tabs.clear();
			tabs.add(tab0);
			tabs.add(tab1);
			tabs.add(tab2);

			pager.setOnPageChangeListener(onPageChangeListener);
		} else {
			// Strip mode forces the window out of fullscreen and gives the strip the same page
			// listener, so favorites and history still reload when selected.
			getActivity()
					.getWindow()
					.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
							WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			setTitle(R.string.app_name);
			pagerSlidingTabStrip.setShouldExpand(true);
			pagerSlidingTabStrip.setVisibility(View.VISIBLE);
			pagerSlidingTabStrip.setTypeface(MyApplication.fontNormal, Typeface.NORMAL);
			pagerSlidingTabStrip.setOnPageChangeListener(onPageChangeListener);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The cache is read only when no data is held yet, so a retained instance keeps its
		// earlier value.
		if (homeResponseVO == null) {
			homeResponseVO = HomePageDAO.getHomeResponseFromCache(getActivity());
		}
		loadingDataFromLocal();
		initObjectListener();
	}

	@Override
	public void loadingDataFromLocal() {
		super.loadingDataFromLocal();
		// Finds the pages by the tag FragmentPagerAdapter gives its fragments, built from the
		// container id and the item id, which by default is the position. Pages that already exist
		// after recreation are reused instead of being created twice.
		HistoryFavoriteFragment favoritePage = (HistoryFavoriteFragment) getChildFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":0");
		ContentListFragment newPage = (ContentListFragment) getChildFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":1");
		HistoryFavoriteFragment historyPage = (HistoryFavoriteFragment) getChildFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":2");

		if (favoritePage == null) {
			favoritePage = HistoryFavoriteFragment
					.newInstance(HistoryFavoriteAdapter.PAGE_FAVORITE);
		}
		if (newPage == null) {
			newPage = ContentListFragment
					.newInstance(ContentListAdapter.PAGE_HOME);
		}
		if (historyPage == null) {
			historyPage = HistoryFavoriteFragment
					.newInstance(HistoryFavoriteAdapter.PAGE_HISTORY);
		}

		// This order fixes the positions: 0 favorites, 1 content, 2 history. The page listener's
		// casts, CONTENT and the tabs all depend on it.
		fragments = new ArrayList<Fragment>();
		fragments.add(favoritePage);
		fragments.add(newPage);
		fragments.add(historyPage);

		adapter = new HomeFragmentAdapter(getChildFragmentManager());
		pager.setAdapter(adapter);
		// A limit equal to the page count keeps all three pages instantiated while the user
		// swipes.
		pager.setOffscreenPageLimit(fragments.size());

		pager.setCurrentItem(currentPosition);

		// Must come after setAdapter, since the strip reads its tab titles from the pager's
		// adapter.
		if (pagerSlidingTabStrip != null) {
			pagerSlidingTabStrip.setShouldExpand(true);
			pagerSlidingTabStrip.setViewPager(pager);
			pagerSlidingTabStrip.setBackgroundResource(R.color.pagerIndicator);
			pagerSlidingTabStrip
					.setIndicatorColorResource(R.color.black_25);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		if (getActivity() != null && getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).homeFragment = this;
		}
		if (pagerSlidingTabStrip != null) {
			// The colors are strings parsed by Color.parseColor, which throws
			// IllegalArgumentException for text it cannot read.
			ColorApp colorApp = MyApplication.colorApp;
			pagerSlidingTabStrip.setIndicatorColor(Color.parseColor(colorApp.getActionBar()));
			pagerSlidingTabStrip.setBackgroundColor(Color.parseColor(colorApp.getPager()));
		}
	}

	@Override
	public void onDestroy() {
		// Releases the view bindings and clears the static alive flag before the base class tears
		// down.
		ButterKnife.reset(this);
		isAlive = false;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Tab positions equal pager positions because the tabs were added in page order.
		pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

}
