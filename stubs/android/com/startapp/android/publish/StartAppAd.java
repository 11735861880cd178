// Stand-in for the StartApp SDK (not served): full-screen ads that never have an ad to show.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.model.AdPreferences;

public class StartAppAd {

	public enum AdMode {
		AUTOMATIC
	}

	public StartAppAd(Context context) {
	}

	public static void showSlider(Activity activity) {
	}

	public void showAd(AdDisplayListener listener) {
		listener.adNotDisplayed(new Ad());
	}

	public void loadAd(AdMode adMode, AdPreferences adPreferences) {
	}

	public void onBackPressed() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
	}
}
