/*
 * Robolectric tests of MainActivity's home screen, run through AppTest and the stubs.Host servers.
 * They cover the colours and banner from the configuration, the drawer rows and what each opens,
 * the donation dialog, the notification settings screen, the share item, and the back-button flow
 * with its rating dialog. The helpers find the drawer's ListView, read its row texts, and open or
 * tap it, drawing frames until the drawer animation settles. SessionStore counters are set before
 * openHome to steer which back-button path runs.
 */
package com.brirelin.kidssong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brirelin.kidssong.ui.AppInfoFragment;
import com.brirelin.kidssong.ui.MainActivity;
import com.brirelin.kidssong.ui.MiscFragmentActivity;
import com.pritator.moreapp.MoreAppFragmentActivity;
import com.pritator.tool.SessionStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.Host;

public class HomeScreenTest extends AppTest {

	private static ListView drawer(MainActivity main) {
		// The drawer fragment's view is the ListView it built, the first child of the
		// navigation_drawer container.
		return (ListView) ((ViewGroup) main.findViewById(R.id.navigation_drawer)).getChildAt(0);
	}

	private static List<String> rows(ListView drawer) {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = drawer.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// The rows are plain strings because the drawer uses ListDialogAdapter, an
			// ArrayAdapter<String>.
			rows.add((String) adapter.getItem(i));
		}
		return rows;
	}

	private static void openDrawer(MainActivity main) {
		// Opens the drawer through the action bar's home item. Frames are then drawn until the
		// slide animation reports the drawer open.
		shadowOf(main).clickMenuItem(android.R.id.home);
		assertTrue(Host.waitFor(() -> drawFrame(main) && main.mNavigationDrawerFragment.isDrawerOpen()));
	}

	private static void tapRow(MainActivity main, String row) {
		ListView drawer = drawer(main);
		// Taps by text, so the test does not depend on where the optional Donation row moves the
		// others; a text that is not there gives index -1.
		drawer.performItemClick(null, rows(drawer).indexOf(row), 0);
		assertTrue(Host.waitFor(() -> drawFrame(main) && !main.mNavigationDrawerFragment.isDrawerOpen()));
	}

	@Test
	public void homeScreenTakesThePackageColoursAndFallsBackToTheStartAppBanner() {
		MainActivity main = openHome();
		// Fixed ARGB values that the host's colour configuration supplies for the main background,
		// the tabs and the left menu.
		assertEquals(0xFF82494F, ((ColorDrawable) main.findViewById(R.id.layoutMain).getBackground()).getColor());
		assertEquals(0xFF704045, ((ColorDrawable) main.findViewById(R.id.tabs).getBackground()).getColor());
		assertEquals(0xFF7D4D53, ((ColorDrawable) drawer(main).getBackground()).getColor());
		// The banner view under startApp3DBanner is the one shown, while layoutAds stays gone.
		assertEquals(View.VISIBLE, main.findViewById(R.id.startApp3DBanner).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.layoutAds).getVisibility());
	}

	@Test
	public void drawerRowsOpenTheirScreensAndCloseTheDrawer() {
		MainActivity main = openHome();
		openDrawer(main);
		// Donation is listed because the default home configuration shows it. The last row uses
		// the name from that configuration instead of the built-in text.
		assertEquals("[Home, About, Notification settings, Donation, More apps for kids]", rows(drawer(main)).toString());

		tapRow(main, "About");
		// The shown content fragment is found under the tag MY_FRG; after Home, nothing is left
		// under that tag.
		assertTrue(Host.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MY_FRG") instanceof AppInfoFragment));
		openDrawer(main);
		tapRow(main, "Home");
		assertTrue(Host.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MY_FRG") == null));

		openDrawer(main);
		tapRow(main, "Notification settings");
		// Starting an activity here only records the intent in the shadow application, so the test
		// reads the next started intent.
		assertEquals(MiscFragmentActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		openDrawer(main);
		tapRow(main, "More apps for kids");
		assertEquals(MoreAppFragmentActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void donationRowOnlyWhenTheHomeConfigurationShowsIt() {
		// Changes one key of the home configuration before launch, because the drawer's rows are
		// fixed when its view is created.
		Host.backend.home.addProperty("isShowDonationRow", false);
		MainActivity main = openHome();
		assertFalse(rows(drawer(main)).contains("Donation"));
	}

	@Test
	public void donationListsThePaypalEntriesAndOpensTheTappedOne() {
		MainActivity main = openHome();
		openDrawer(main);
		tapRow(main, "Donation");
		// The donation dialog's content view is a ListView whose items are the PayPal entry titles
		// in order.
		ListView entries = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		assertEquals("Give 1 dollar", entries.getAdapter().getItem(0));
		assertEquals("Give 5 dollars", entries.getAdapter().getItem(1));
		entries.performItemClick(null, 1, 0);
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		// Tapping position 1 opens the URL of the second entry with ACTION_VIEW.
		assertEquals("https://www.paypal.com/donate/?amount=5", open.getDataString());
	}

	@Test
	public void notificationSettingsRowsFlipTheStoredSettings() {
		openHome();
		MiscFragmentActivity settings = Host.start(new Intent(app, MiscFragmentActivity.class));
		CheckBox sound = (CheckBox) settings.findViewById(R.id.checkBoxSound);
		CheckBox vibrate = (CheckBox) settings.findViewById(R.id.checkVibrator);
		// With a fresh store, both settings start switched on.
		assertTrue(sound.isChecked() && vibrate.isChecked());
		settings.findViewById(R.id.rowNotificationSound).performClick();
		// Gives the sound row's click time to store its value before the store is checked.
		idle(100);
		assertFalse(SessionStore.getBoolean("sound", app));
		assertFalse(sound.isChecked());
		assertTrue(vibrate.isChecked());
		settings.findViewById(R.id.rowNotificationVibrator).performClick();
		assertFalse(SessionStore.getBoolean("vibrator", app));
		assertFalse(vibrate.isChecked());
	}

	@Test
	public void shareItemSendsTheStoreLink() {
		MainActivity main = openHome();
		shadowOf(main).clickMenuItem(R.id.menu_share);
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The id in the link comes from getPackageName, which is com.brirelin.kidssong under test.
		assertEquals("https://play.google.com/store/apps/details?id=com.brirelin.kidssong", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backOnTheHomePageAsksForARatingOrTwoPresses() {
		MainActivity main = openHome();
		openDrawer(main);
		// The first back only closes the open drawer, and the activity keeps running.
		main.onBackPressed();
		assertTrue(Host.waitFor(() -> drawFrame(main) && !main.mNavigationDrawerFragment.isDrawerOpen()));
		assertFalse(main.isFinishing());

		main.onBackPressed();
		// With the rating counter at its default, back shows this toast, and the next back
		// finishes the activity.
		assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void rateDialogOpensTheStoreAndCountsACancel() {
		// Setting countRate to 2 makes the next back on the home page show the rating dialog
		// instead of the toast.
		SessionStore.setInt("countRate", 2, app);
		MainActivity main = openHome();
		main.onBackPressed();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(rate instanceof MaterialDialog);
		assertEquals("Do you enjoy this app? Please rate it.", shadowOf(rate).getMessage().toString());
		// The positive button opens the store through a market: URI, raises countCancel to 1,
		// resets countRate to 0 and finishes the activity.
		rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(100);
		assertEquals("market://details?id=com.brirelin.kidssong", shadowOf(app).getNextStartedActivity().getDataString());
		assertEquals(1, SessionStore.getInt("countCancel", app));
		assertEquals(0, SessionStore.getInt("countRate", app));
		assertTrue(main.isFinishing());
	}

	@Test
	public void rateDialogLaterClosesAndCountsACancel() {
		SessionStore.setInt("countRate", 2, app);
		MainActivity main = openHome();
		main.onBackPressed();
		// The neutral button finishes without starting any activity but still raises countCancel
		// to 1.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle(100);
		assertEquals(1, SessionStore.getInt("countCancel", app));
		assertTrue(main.isFinishing());
		assertEquals(null, shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void rateDialogStopsAfterFiveCancels() {
		SessionStore.setInt("countRate", 2, app);
		// With countCancel at 5 the dialog is no longer offered, so back falls through to the exit
		// toast.
		SessionStore.setInt("countCancel", 5, app);
		MainActivity main = openHome();
		main.onBackPressed();
		assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
	}
}
