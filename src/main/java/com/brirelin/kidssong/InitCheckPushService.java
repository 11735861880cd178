/*
 * Schedules CheckPushService through a repeating RTC_WAKEUP AlarmManager alarm, using the timer in
 * milliseconds as both the delay to the first run and the interval. The forms without a timer read
 * the interval from HomePageDAO.getTimerCheckPush. cancelCheckPushService removes the alarm.
 */
package com.brirelin.kidssong;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.brirelin.kidssong.datasource.HomePageDAO;

import java.util.Calendar;

public class InitCheckPushService {
	
	public static void restartCheckPush(Context context){
		checkPushService(context);
	}
	
	public static void checkPushService(Context context) {
		
		checkPushService(context,HomePageDAO.getTimerCheckPush(context));
	}
	
	public static void checkPushService(Context context , int timer) {
		
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		// With a timer of 3600000, the first run is one hour from now and then repeats hourly.
		cal.add(Calendar.MILLISECOND, timer);
		Intent intent = new Intent(context, CheckPushService.class);
		PendingIntent pendingIntent = PendingIntent.getService(context, 0,
				intent, 0);
		AlarmManager alarm = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// The same intent and request code 0 match the earlier PendingIntent, so cancelling first
		// leaves only one schedule in place.
		alarm.cancel(pendingIntent);
		alarm.setRepeating(AlarmManager.RTC_WAKEUP,
				cal.getTimeInMillis(), timer, pendingIntent);
	}

	

	public static void cancelCheckPushService(Context context) {
		Intent intent = new Intent(context, CheckPushService.class);
		PendingIntent pendingIntent = PendingIntent.getService(context, 0,
				intent, 0);
		AlarmManager alarm = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		alarm.cancel(pendingIntent);

	}
}
