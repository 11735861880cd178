package com.brirelin.kidssong;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.brirelin.kidssong.abs.MyApplication;
import com.brirelin.kidssong.ui.HomeFragment;
import com.brirelin.kidssong.ui.MainActivity;
import com.brirelin.kidssong.ui.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Host;

/**
 * Each test runs against fresh server stand-ins, and, as in a new process, with the app's static
 * state cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected Application app;

	@Before
	public void startHost() throws Exception {
		Host.startServers();
		app = RuntimeEnvironment.getApplication();
		// Static state survives from one test to the next in the same JVM. Without this reset, a
		// cached list or an alive flag from an earlier test would leak into the next one.
		MyApplication.setVideoListResponse(null);
		SearchActivity.setVideoListResponse(null);
		MainActivity.isAlive = false;
		HomeFragment.isAlive = false;
	}

	@After
	public void stopHost() throws Exception {
		Host.stopServers();
	}

	/** Launches the app online and waits for the New list to fill. */
	protected MainActivity openHome() {
		Host.launch();
		MainActivity main = Host.follow(MainActivity.class);
		// Position 1 is the New list, the one that fills from the server.
		final ListView list = page(main, 1);
		assertTrue(Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
		return main;
	}

	/** The list of the home page at that position: 0 Favorite, 1 New, 2 History. */
	protected static ListView page(MainActivity main, int position) {
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		return (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.listView);
	}

	/** Draws one frame of the activity's window, which moves its animations on; always true. */
	protected static boolean drawFrame(Activity activity) {
		// A 1×1 bitmap is enough, because only the draw pass matters, not the pixels.
		activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
		return true;
	}

	protected void goOffline() {
		// With a null active network, ApplicationUtil.isOnline reports false.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** Lets the app run for that long without a condition to wait for. */
	protected static void idle(long millis) {
		long end = System.currentTimeMillis() + millis;
		// The condition turns true only once end has passed, so waitFor just lets the time run.
		Host.waitFor(() -> System.currentTimeMillis() > end);
	}
}
