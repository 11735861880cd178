// Stand-in for Google Play services' availability check (not served): this stand-in's services
// (ads, analytics, GCM above) are always there.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {
	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}
}
