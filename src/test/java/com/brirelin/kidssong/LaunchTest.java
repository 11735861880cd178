package com.brirelin.kidssong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.brirelin.kidssong.datasource.HomePageDAO;
import com.brirelin.kidssong.ui.MainActivity;

import org.junit.Test;

import me.youtube.model.VideoItem;
import stubs.Host;

public class LaunchTest extends AppTest {

	@Test
	public void offlineLaunchOpensHomeWithThreeTabs() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		Host.launch();
		MainActivity main = Host.follow(MainActivity.class);
		assertNotNull(main);
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals("Favorite", pager.getAdapter().getPageTitle(0));
		assertEquals("New", pager.getAdapter().getPageTitle(1));
		assertEquals("History", pager.getAdapter().getPageTitle(2));
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void onlineLaunchFetchesHomeAndShowsFoundVideos() {
		Host.launch();
		final MainActivity main = Host.follow(MainActivity.class);
		assertEquals("kids songs", HomePageDAO.getSearch(main));
		final ListView list = (ListView) main.findViewById(R.id.pager).findViewById(R.id.listView);
		assertTrue(Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
		assertEquals(50, list.getAdapter().getCount());
		VideoItem first = (VideoItem) list.getAdapter().getItem(0);
		assertEquals("Twinkle Twinkle Little Star | Kids Songs Part 1", first.getTitle());
	}
}
