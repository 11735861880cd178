/*
 * On any broadcast it receives, starts CheckPushService at once and re-arms the repeating alarm
 * with the stored interval.
 */
package com.brirelin.kidssong;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		Intent myIntent = new Intent(context, CheckPushService.class);
		context.startService(myIntent);

		InitCheckPushService.checkPushService(context);

	}

}
