/*
 * Robolectric tests of app start, each launching the splash screen through Host and following it
 * to MainActivity, or checking that nothing is started. Network-free cases call goOffline first.
 * Failure cases set a refusal on Host.backend before launching, because the splash asks for the
 * home configuration as it starts. Conditions reached on other threads are checked with
 * Host.waitFor, whose result is asserted.
 */
package com.brirelin.kidssong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brirelin.kidssong.datasource.HomePageDAO;
import com.brirelin.kidssong.model.HomeResponseVO;
import com.brirelin.kidssong.ui.MainActivity;
import com.brirelin.kidssong.ui.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import me.youtube.model.VideoItem;
import stubs.Host;

public class LaunchTest extends AppTest {

	@Test
	public void offlineLaunchOpensHomeWithThreeTabs() {
		goOffline();
		Host.launch();
		MainActivity main = Host.follow(MainActivity.class);
		assertNotNull(main);
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals("Favorite", pager.getAdapter().getPageTitle(0));
		assertEquals("New", pager.getAdapter().getPageTitle(1));
		assertEquals("History", pager.getAdapter().getPageTitle(2));
		// The pager opens on index 1, the New tab, not on the first tab.
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void onlineLaunchFetchesHomeAndShowsFoundVideos() {
		MainActivity main = openHome();
		assertEquals("kids songs", HomePageDAO.getSearch(main));
		assertEquals(50, HomePageDAO.getHomeResponseFromCache(main).getVideoSearchResponse().getItems().size());
		ListView list = page(main, 1);
		assertEquals(50, list.getAdapter().getCount());
		// Passing null as the recycled view makes the adapter inflate and bind a fresh row for
		// that position, so the text read is what the list would show there.
		TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txtTitle);
		assertEquals("Twinkle Twinkle Little Star | Kids Songs Part 1", row.getText().toString());
		View first = list.getAdapter().getView(1, null, list);
		assertEquals("09:06", ((TextView) first.findViewById(R.id.txtTime)).getText().toString());
		// The viewer line is the date, a slash and the grouped view count, and it keeps a trailing
		// space.
		assertEquals("2019-10-02 / 68,107,871 views ", ((TextView) first.findViewById(R.id.viewer)).getText().toString());
		// YouTube leaves out a part that is zero: "PT4M"
		assertEquals("04:00", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.txtTime)).getText().toString());
		// the splash asked for the sound and vibration defaults of a first start
		assertTrue(com.pritator.tool.SessionStore.getBoolean("sound", main));
	}

	@Test
	public void backDuringSplashNeverOpensHome() {
		Activity splash = Host.launch();
		splash.onBackPressed();
		// The stored search term shows the home fetch has run even after back. The 2000 ms idle
		// then leaves time for any delayed start, and none may be recorded.
		assertTrue(Host.waitFor(() -> !HomePageDAO.getSearch(app).isEmpty()));
		idle(2000);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void pushStartGoesStraightToTheCachedHomePage() {
		goOffline();
		HomeResponseVO home = new HomeResponseVO();
		VideoItem video = new VideoItem();
		video.setId("cached1");
		video.setTitle("Cached song");
		home.getVideoSearchResponse().getItems().add(video);
		// One cached video makes a cached list (one row) easy to tell apart from a fetched one (50
		// rows).
		HomePageDAO.saveHomeResponseToCache(app, home);

		Host.start(new Intent(app, SplashScreenActivity.class).putExtra("isPushed", true));
		MainActivity main = Host.follow(MainActivity.class);
		ListView list = page(main, 1);
		// The list is filled after the page is built, so the count is waited for instead of read
		// at once.
		assertTrue(Host.waitFor(() -> list.getAdapter().getCount() == 1));
		assertEquals("Cached song", ((VideoItem) list.getAdapter().getItem(0)).getTitle());
	}

	@Test
	public void launchWithoutAHomeConfigurationShowsNoInternetAndCloses() {
		// A 500 status for the home path makes the fetch fail; the splash must toast, finish
		// itself and start no activity.
		Host.backend.refuse("/tubeapp/api/v1/home", "500", "down");
		Activity splash = Host.launch();
		assertTrue(Host.waitFor(() -> "No internet connection".equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
