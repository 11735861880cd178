// Stand-in for the StartApp SDK (not served): targeting preferences for one ad load.
package com.startapp.android.publish.model;

import com.startapp.android.publish.SDKAdPreferences;

public class AdPreferences {
	private int age;
	private SDKAdPreferences.Gender gender;
	private double latitude;
	private double longitude;

	public AdPreferences setAge(int age) {
		this.age = age;
		return this;
	}

	public AdPreferences setGender(SDKAdPreferences.Gender gender) {
		this.gender = gender;
		return this;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
