/*
 * The Build values are copied into constants once, when the class loads. getDeviceId instead
 * queries Settings.Secure on every call.
 */
package com.pritator.tool;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceProperty {

	public static final String PHONE_MANUFACTURE = Build.MANUFACTURER;
	public static final String PHONE_MODEL = Build.MODEL;
	public static final int API_LEVEL = Build.VERSION.SDK_INT;

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
