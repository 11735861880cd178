// Stand-in for the StartApp SDK (not served): targeting preferences.
package com.startapp.android.publish;

public class SDKAdPreferences {

	public enum Gender {
		MALE, FEMALE
	}

	public SDKAdPreferences setAge(int age) {
		return this;
	}

	public SDKAdPreferences setGender(Gender gender) {
		return this;
	}
}
