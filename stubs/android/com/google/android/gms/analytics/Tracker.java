// Stand-in for Google Play services analytics (not served): a tracker whose hits go nowhere.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
	public void setScreenName(String screenName) {
	}

	public void send(Map<String, String> hit) {
	}
}
