/*
 * Static helpers that read device, network, app-version and locale facts from Android system
 * services, plus a few actions: hiding the keyboard, cancelling a notification, and opening the
 * store or a browser through SharedIntent. The class keeps no state, so the methods can be called
 * in any order. Several lookups return a fixed fallback when the data is absent: 0 or "" for
 * versions, null or 0 for locations, and "" for carrier codes.
 */
package com.pritator.tool;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Locale;
import java.util.TimeZone;

public class ApplicationUtil {

	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// With no active network, getActiveNetworkInfo gives null, which counts as offline. A
		// network that exists but is not yet connected also counts as offline.
		return networkInfo != null && networkInfo.isConnected();
	}

	public static void dismissKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		// Without a focused view there is no window token to hide the keyboard from, so the method
		// does nothing.
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public static int getVersionCodeApp(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// 0 stands for an unknown version code, and "" below stands for an unknown version
			// name.
			return 0;
		}
	}

	public static String getVersionApp(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * Opens this app's page in the store.
	 */
	public static void openPlaystore(Context context) {
		SharedIntent.openPlayStore(context, context.getPackageName());
	}

	public static void openWebBrowser(Context context, String url) {
		SharedIntent.openWebBrowser(context, url);
	}

	public static boolean checkPlayServices(Activity activity) {
		// Only SUCCESS gives true; any other status, such as Play services missing or out of date,
		// gives false, and no resolution dialog is shown here.
		return GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
	}

	public static void CancelNotification(Context context, int notifyId) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(notifyId);
	}

	/**
	 * The last known location of any enabled provider, or null when there is none.
	 */
	public static Location getLocation(Context context) {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// getProviders(true) lists only enabled providers. The first one with a cached fix wins,
		// and no new fix is requested.
		for (String provider : lm.getProviders(true)) {
			Location location = lm.getLastKnownLocation(provider);
			if (location != null) {
				return location;
			}
		}
		return null;
	}

	public static int getWidthScreen(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getHeightScreen(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	private static Location getLocationByWifi(Context context) {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Reads only the network provider's cached fix and requests none.
		return lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
	}

	public static double getLatitudeByWifi(Context context) {
		Location location = getLocationByWifi(context);
		// With no cached fix the result is 0, the same value a real latitude or longitude of 0
		// would give.
		return location == null ? 0 : location.getLatitude();
	}

	public static double getLongitudeByWifi(Context context) {
		Location location = getLocationByWifi(context);
		return location == null ? 0 : location.getLongitude();
	}

	public static String getLanguage(Context context) {
		// The language comes from the default locale, e.g. "en", and not from the context.
		return Locale.getDefault().getLanguage();
	}

	public static String getTimeZone() {
		return TimeZone.getDefault().getID();
	}

	/**
	 * The network operator is the MCC (3 digits) followed by the MNC; both are "" without a SIM.
	 */
	public static String getMcc(Context context) {
		String operator = getNetworkOperator(context);
		// For operator "45201" the MCC is "452" and getMnc gives "01". A string of three or fewer
		// characters gives "" from both methods.
		return operator.length() > 3 ? operator.substring(0, 3) : "";
	}

	public static String getMnc(Context context) {
		String operator = getNetworkOperator(context);
		return operator.length() > 3 ? operator.substring(3) : "";
	}

	private static String getNetworkOperator(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// A missing TelephonyManager or a null operator becomes "", so the length checks above
		// never see null.
		String operator = tm == null ? null : tm.getNetworkOperator();
		return operator == null ? "" : operator;
	}
}
