/*
 * Launches other apps through implicit intents: an email draft that prefers a Gmail handler, a
 * phone call or dialer, the Play Store or an installed app, a web URL, and a map pin. Each method
 * builds an intent and passes it straight to startActivity on the given context. None of them
 * catches ActivityNotFoundException, so that reaches the caller when nothing can handle the
 * intent.
 */
package com.pritator.tool;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;
import java.util.Locale;

public class SharedIntent {
	public static void sendGmail(Context context, String subject, String body,
			String... mailAddress) {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);

		// EXTRA_EMAIL takes a String array, which the varargs parameter already is.
		emailIntent.putExtra(Intent.EXTRA_EMAIL, mailAddress);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(Intent.EXTRA_TEXT, body);

		List<ResolveInfo> resInfoList = context.getPackageManager()
				.queryIntentActivities(emailIntent, 0);
		ResolveInfo resolveInfo = null;
		// The loop keeps the last match, not the first. A handler matches when its package ends in
		// ".gm" or its activity name contains "gmail". With no match, the intent stays implicit
		// and the system resolves it.
		for (ResolveInfo resInfo : resInfoList) {
			if (resInfo.activityInfo.packageName.endsWith(".gm")
					|| resInfo.activityInfo.name.toLowerCase().contains("gmail"))
				resolveInfo = resInfo;
		}
		if (resolveInfo != null) {
			emailIntent.setClassName(resolveInfo.activityInfo.packageName,
					resolveInfo.activityInfo.name);
		}
		context.startActivity(emailIntent);
	}

	public static void phoneCall(Context context, String phone) {

		// ACTION_CALL places the call at once and needs the CALL_PHONE permission; phoneDial's
		// ACTION_DIAL only opens the dialer with the number filled in.
		Intent intentCallNumber = new Intent(Intent.ACTION_CALL);
		intentCallNumber.setData(Uri.parse("tel:" + phone));
		context.startActivity(intentCallNumber);
	}

	public static void phoneDial(Context context, String phone) {

		Intent intentCallNumber = new Intent(Intent.ACTION_DIAL);
		intentCallNumber.setData(Uri.parse("tel:" + phone));
		context.startActivity(intentCallNumber);
	}

	public static void openPlayStore(Context context, String appPackageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ appPackageName));
		// NO_HISTORY keeps the store page off the back stack once the user leaves it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		context.startActivity(intent);
	}

	public static void openPlayStoreOrApp(Context context, String appPackageName) {

		Intent intent = new Intent(Intent.ACTION_MAIN);

		PackageManager packageManager = context.getPackageManager();
		Intent in = packageManager
				.getLaunchIntentForPackage(appPackageName);
		// getLaunchIntentForPackage returns null when the package is not installed or has no
		// launcher activity; the store page opens instead.
		if (in == null) {
			openPlayStore(context, appPackageName);
		} else {
			in.addCategory(Intent.CATEGORY_LAUNCHER);
			context.startActivity(in);
		}

	}

	public static void openWebBrowser(Context context, String url) {

		if (url.indexOf("http://") <= -1 && url.indexOf("https://") <= -1) {
			url = "http://" + url;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(intent);
	}

	public static void openGoogleMap(Context context, String pinName, double latitude,
			double longitude) {

		// A coordinate of exactly 0 on either axis skips the launch, and the method returns
		// silently.
		if (latitude != 0 && longitude != 0) {
			String uriLink;
			if (pinName == null || pinName.length() == 0) {
				uriLink =
						"geo:0,0?q=%f,%f";
				// Locale.US forces a dot as the decimal separator, and %f gives six decimals, e.g.
				// 10.5 becomes "10.500000".
				uriLink = String.format(Locale.US, uriLink, latitude, longitude);
			} else {
				// The pin name follows the coordinates in parentheses as the marker label.
				uriLink =  "geo:0,0?q=%f,%f (%s)";
				uriLink = String
						.format(Locale.US, uriLink, latitude,
								longitude, pinName);
			}

			Intent intent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse(uriLink));
			context.startActivity(intent);
		}

	}
}
