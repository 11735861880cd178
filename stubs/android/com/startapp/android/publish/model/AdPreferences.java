// Stand-in for the StartApp SDK (not served): targeting preferences for one ad load.
package com.startapp.android.publish.model;

import com.startapp.android.publish.SDKAdPreferences;

public class AdPreferences {

	public AdPreferences setAge(int age) {
		return this;
	}

	public AdPreferences setGender(SDKAdPreferences.Gender gender) {
		return this;
	}

	public void setLatitude(double latitude) {
	}

	public void setLongitude(double longitude) {
	}
}
