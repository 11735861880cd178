/*
 * Shows one full-screen ad when constructed. With a non-empty AdMob unit id, it loads an AdMob
 * interstitial and displays it from onAdLoaded. Otherwise it shows the passed StartAppAd, but only
 * when isShowStartAppFullScreen is set, and then loads another with targeting preferences. Clicks
 * that leave the app are reported to MyGoogleAnalytics.
 */
package com.google.admob;

import android.content.Context;
import android.location.Location;

import com.pritator.constant.IGoogleAnalytic;
import com.pritator.tool.ApplicationUtil;
import com.pritator.tool.DebugUtil;
import com.google.analytics.MyGoogleAnalytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.SDKAdPreferences;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.model.AdPreferences;

public class MyInterstitialAd implements IGoogleAnalytic {
	private StartAppAd startAppAd;
	private InterstitialAd interstitial;
	private Context context;
	private boolean isShowStartAppFullScreen;

	public MyInterstitialAd(final Context context, String admobIDInterstitial,
			StartAppAd startAppAd, boolean isShowStartAppFullScreen) {

		this.context = context;
		this.startAppAd = startAppAd;
		this.isShowStartAppFullScreen = isShowStartAppFullScreen;

		DebugUtil.log(new Exception(), "[startInterstitial]"
				+ admobIDInterstitial);

		// A null or empty id goes straight to StartApp; an AdMob load failure is only logged and
		// has no fallback.
		if (admobIDInterstitial != null && !admobIDInterstitial.isEmpty()) {
			interstitial = new InterstitialAd(context);
			// Set the adUnitId (String) to the ID of your AdMob interstitial.
			interstitial.setAdUnitId(admobIDInterstitial);

			// Create an ad request.
			AdRequest request = new AdRequest.Builder().build();

			// Begin loading your interstitial.
			interstitial.loadAd(request);

			// Set the ad listener on the interstitial.
			interstitial.setAdListener(adListener);
		} else {
			
			showInterstitialAdStartApp();
		}

	}

	// Call displayInterstitial() when the interstitial ad is ready to be
	// displayed.
	public void displayInterstitial() {
		// A call before loading finishes does nothing; onAdLoaded calls this again once the ad is
		// ready.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	private AdListener adListener = new AdListener() {

		@Override
		public void onAdClosed() {

			DebugUtil.log(new Exception(), "[onAdClosed]");
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			DebugUtil.log(new Exception(), "[onAdFailedToLoad][errorCode]"
					+ errorCode);
		}

		@Override
		public void onAdLeftApplication() {
			DebugUtil.log(new Exception(), "[onAdLeftApplication]");

			// Rebuilds the static tracker so that sendEvent has one to use.
			MyGoogleAnalytics.newInstance(context);
			MyGoogleAnalytics.sendEvent(CATEGORY.Ads.toString(),
					ACTION.Clicked.toString(), LABEL.InterstitialAd.toString(),
					1l);

		}

		@Override
		public void onAdLoaded() {
			DebugUtil.log(new Exception(), "[onAdLoaded]");

			displayInterstitial();
		}

		@Override
		public void onAdOpened() {
			DebugUtil.log(new Exception(), "[onAdOpened]");
		}
	};

	@SuppressWarnings("deprecation")
	private void showInterstitialAdStartApp() {

		if (isShowStartAppFullScreen) {

			startAppAd.showAd(new AdDisplayListener() {

				@Override
				public void adNotDisplayed(Ad ad) {
				}

				@Override
				public void adHidden(Ad ad) {

				}

				@Override
				public void adDisplayed(Ad ad) {
				}

				@Override
				public void adClicked(Ad ad) {

				}
			});

			// The preferences set age 25 and female gender. Latitude and longitude are added only
			// when ApplicationUtil.getLocation returns a location.
			AdPreferences adPreferences = new AdPreferences();
			adPreferences.setAge(25).setGender(SDKAdPreferences.Gender.FEMALE);
			Location location = ApplicationUtil.getLocation(context);
			if (location != null) {
				adPreferences.setLatitude(location.getLatitude());
				adPreferences.setLongitude(location.getLongitude());
			}
			// The load is requested after showAd, using these preferences and StartApp's automatic
			// ad mode.
			startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, adPreferences);
		}

	}

}
