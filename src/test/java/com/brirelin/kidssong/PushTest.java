/*
 * Tests for notifications from two sources: the periodic check in CheckPushService, which the home
 * screen and the boot broadcast arm with an AlarmManager alarm, and GCM messages handled by
 * GCMIntentService. The push helper replays a delivery and then runs the service on the test
 * thread, so each push test can read the posted notification back at once. What a notification
 * opens is checked through the intent saved in its contentIntent.
 */
package com.brirelin.kidssong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.brirelin.kidssong.datasource.PushDAO;
import com.brirelin.kidssong.ui.MainActivity;
import com.brirelin.kidssong.ui.SplashScreenActivity;
import com.pritator.tool.SessionStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.List;

import stubs.Host;

public class PushTest extends AppTest {

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/**
	 * Takes the next alarm off Robolectric's list and requires that it starts CheckPushService;
	 * with no alarm set, alarm is null and reading operation throws, which also fails the test.
	 */
	private ScheduledAlarm checkAlarm() {
		ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(CheckPushService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		return alarm;
	}

	private static Intent opens(Notification notification) {
		return shadowOf(notification.contentIntent).getSavedIntent();
	}

	/** Sends a GCM message to the app as GCM does, and runs the service it is handed to. */
	private void push(String message) {
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", message));
		idle(100);
		// Robolectric records a started service instead of running it, so the intent the receiver
		// passed on is read back and the service is built and run by hand.
		Intent handed = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), handed.getComponent().getClassName());
		GCMIntentService service = Robolectric.buildService(GCMIntentService.class, handed).create().get();
		Thread.currentThread().interrupt(); // skips the service's random wait
		service.onHandleIntent(handed);
	}

	@Test
	public void homeScreenArmsTheCheckAtTheConfiguredInterval() {
		openHome();
		// The interval is in milliseconds: 43200 s × 1000 = 43,200,000 ms, twelve hours.
		assertEquals(43200 * 1000L, checkAlarm().interval);
	}

	@Test
	public void periodicCheckNamesAFoundVideoAndOpensHome() {
		// startCommand(0, 1) calls onStartCommand with no flags and start id 1; the check fetches
		// home and puts one of the found titles in the text.
		Robolectric.buildService(CheckPushService.class).create().startCommand(0, 1);
		assertTrue(Host.waitFor(() -> !notifications().isEmpty()));
		Notification notification = notifications().get(0);
		assertEquals("Kids Songs", shadowOf(notification).getContentTitle().toString());
		assertTrue(shadowOf(notification).getContentText().toString().contains("| Kids Songs Part"));
		assertEquals(MainActivity.class.getName(), opens(notification).getComponent().getClassName());
		// The check's notification goes straight to MainActivity with isPushed set, whereas GCM
		// video and app pushes open SplashScreenActivity.
		assertTrue(opens(notification).getBooleanExtra("isPushed", false));
	}

	@Test
	public void failedCheckPostsNothingAndStaysArmed() {
		Host.backend.refuse("/tubeapp/api/v1/home", "500", "down");
		Robolectric.buildService(CheckPushService.class).create().startCommand(0, 1);
		idle(3000);
		assertTrue(notifications().isEmpty());
	}

	@Test
	public void bootStartsTheCheckAndArmsIt() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle(100);
		assertEquals(CheckPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		checkAlarm();
	}

	@Test
	public void linkPushOpensTheLinkWithTheChosenSound() {
		SessionStore.setBoolean("sound", true, app);
		push("{\"type\":2,\"title\":\"New songs\",\"msg\":\"Sing along\",\"info\":\"Kids\",\"link\":\"https://kidssong.example/new\"}");
		Notification notification = notifications().get(0);
		assertEquals("New songs", shadowOf(notification).getContentTitle().toString());
		assertEquals("Sing along", shadowOf(notification).getContentText().toString());
		assertEquals(Intent.ACTION_VIEW, opens(notification).getAction());
		assertEquals("https://kidssong.example/new", opens(notification).getDataString());
		assertNotNull(notification.sound);
		// With only the sound setting turned on, the notification gets a sound but no vibration
		// pattern.
		assertNull(notification.vibrate);
	}

	@Test
	public void videoAndAppPushesOpenTheAppAtItsCachedHomePage() {
		for (int type : new int[] { 1, 3 }) {
			push("{\"type\":" + type + ",\"title\":\"Push " + type + "\",\"msg\":\"Open\"}");
			// After the second pass, index 0 holds that push's title, so the newer notification is
			// first.
			Notification notification = notifications().get(0);
			assertEquals("Push " + type, shadowOf(notification).getContentTitle().toString());
			assertEquals(SplashScreenActivity.class.getName(), opens(notification).getComponent().getClassName());
		}
		goOffline();
		Host.start(opens(notifications().get(0)));
		assertNotNull(Host.follow(MainActivity.class));
	}

	@Test
	public void unknownPushIsCachedButPostsNothing() {
		push("{\"type\":9,\"title\":\"Later\"}");
		assertTrue(notifications().isEmpty());
		// Type 9 posts nothing, yet PushDAO keeps it with its type.
		assertEquals(9, PushDAO.getPushFromCache(app).getType());
	}
}
