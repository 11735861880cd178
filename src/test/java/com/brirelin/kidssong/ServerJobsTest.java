/*
 * Tests for the backend jobs the home screen runs besides the video list: the about page, the
 * more-apps list, the version check and push registration. Each opens home, then waits with
 * Host.waitFor until the result shows in the UI, in a cache read back through a DAO, or in what
 * Host.backend recorded. Backend changes, whether a refused path or an edited home response, are
 * made before openHome because the requests go out while home starts.
 */
package com.brirelin.kidssong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ListView;

import com.brirelin.kidssong.api.AppInfoAPI;
import com.brirelin.kidssong.ui.AppInfoFragment;
import com.brirelin.kidssong.ui.MainActivity;
import com.google.gson.JsonObject;
import com.pritator.moreapp.LoadingMoreApp;
import com.pritator.moreapp.MoreAppFragmentActivity;
import com.pritator.moreapp.dao.MoreAppDAO;
import com.pritator.moreapp.response.ResponseMoreApp;
import com.pritator.tool.SessionStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Host;

public class ServerJobsTest extends AppTest {

	private AppInfoFragment showAbout(MainActivity main) {
		main.showContentFragment(new AppInfoFragment(), "ABOUT");
		// The fragment is found under the tag MY_FRG, not the ABOUT passed in, and it may not be
		// there when this call returns, hence the wait.
		assertTrue(Host.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MY_FRG") != null));
		return (AppInfoFragment) main.getSupportFragmentManager().findFragmentByTag("MY_FRG");
	}

	@Test
	public void aboutShowsAndCachesTheBackendPage() {
		MainActivity main = openHome();
		AppInfoFragment about = showAbout(main);
		assertTrue(Host.waitFor(() -> "About Kids Songs".equals(main.getTitle().toString())));
		WebView page = (WebView) about.getView().findViewById(R.id.webView);
		// The page HTML arrives through WebView.loadData, so the shadow's last loaded data holds
		// it.
		assertTrue(shadowOf(page).getLastLoadData().data.contains("<h2>Kids Songs</h2>"));
		assertEquals("About Kids Songs", AppInfoAPI.getAppInfoVOFromCache(app).getTitle());

		main.onBackPressed();
		assertTrue(Host.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MY_FRG") == null));
	}

	@Test
	public void aboutShowsTheBackendMessageOnAnotherStatus() {
		Host.backend.refuse("/tubeapp/api/v1/aboutApp", "002", "Try again later");
		MainActivity main = openHome();
		showAbout(main);
		assertTrue(Host.waitFor(() -> "Try again later".equals(ShadowToast.getTextOfLatestToast())));
		// Nothing is cached from the refused call, and the cached title reads as an empty string.
		assertEquals("", AppInfoAPI.getAppInfoVOFromCache(app).getTitle());
	}

	@Test
	public void moreAppsAreCachedListedAndOpened() {
		MainActivity main = openHome();
		// the home screen asks for the list 5 s after it starts
		assertTrue(Host.waitFor(() -> MoreAppDAO.getMoreAppFromCache(app).getData().size() > 0));
		ResponseMoreApp cached = MoreAppDAO.getMoreAppFromCache(app);
		assertEquals(2, cached.getData().size());
		assertEquals("Happy Kids Songs", cached.getData().get(0).getName());

		LoadingMoreApp.showMoreApp(main);
		MoreAppFragmentActivity moreApps = Host.follow(MoreAppFragmentActivity.class);
		ListView list = (ListView) moreApps.findViewById(R.id.listView);
		assertEquals(2, list.getAdapter().getCount());
		// Position 1 taps the second app, whose store link is opened.
		list.performItemClick(null, 1, 0);
		assertEquals("market://details?id=com.kidsapp.kids.song", shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void newerVersionShowsTheUpdateNotice() {
		// A version of 2 in checkApp is what brings up the notice here.
		Host.backend.home.getAsJsonObject("checkApp").addProperty("$v", 2);
		openHome();
		assertTrue(Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("New version", shadowOf(notice).getTitle().toString());
		notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(100);
		assertEquals("market://details?id=com.brirelin.kidssong", shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void homeScreenRegistersForPushWithTheBackend() {
		openHome();
		assertTrue(Host.waitFor(() -> !Host.backend.registrations.isEmpty()));
		String token = SessionStore.getString("deviceToken", app);
		assertTrue(token.startsWith("gcm-100000000001"));
		assertEquals(1, SessionStore.getInt("APP_VERSION", app));
		JsonObject sent = Host.backend.registrations.get(0);
		// The token stored under deviceToken must be the one sent in the registration body, along
		// with the platform name.
		assertEquals(token, sent.get("deviceToken").getAsString());
		assertEquals("Android", sent.get("platform").getAsString());
	}
}
