// Stand-in for the StartApp SDK (not served): initialisation does nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	public static void init(Context context, String devId, String appId, SDKAdPreferences preferences) {
	}
}
