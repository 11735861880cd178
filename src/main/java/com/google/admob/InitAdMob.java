/*
 * Loads an AdMob banner into a given AdView and falls back to StartApp banners. init starts the
 * load, attaches adListener and hides the StartApp banner. onAdLoaded then moves the AdView into
 * layoutAds, while onAdFailedToLoad hides the AdView and shows the StartApp banner. A click that
 * leaves the app is reported to MyGoogleAnalytics. onResume and destroy forward the host's
 * lifecycle to the AdView.
 */
package com.google.admob;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.pritator.constant.IGoogleAnalytic;
import com.pritator.tool.DebugUtil;
import com.google.analytics.MyGoogleAnalytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.banner3d.Banner3D;
import com.startapp.android.publish.banner.bannerstandard.BannerStandard;

public class InitAdMob implements IGoogleAnalytic {

	private AdView adView;
	private Context context;
	private LinearLayout layoutAds;
	private Banner3D banner3d;
	private BannerStandard bannerStandard;
	private boolean isShowActionBar;

	// Admob
	private AdListener adListener = new AdListener() {

		@Override
		public void onAdClosed() {

			DebugUtil.log(new Exception(), "[onAdClosed]");
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			DebugUtil.log(new Exception(), "[onAdFailedToLoad][errorCode]"
					+ errorCode);

			adView.setVisibility(View.GONE);

			// As in onAdLoaded, a null layout is left alone.
			if (isShowActionBar && layoutAds != null) {
				layoutAds.setVisibility(View.VISIBLE);
			} else if (layoutAds != null) {
				layoutAds.removeAllViews();
				layoutAds.setVisibility(View.GONE);

			}
			// Fall back to the StartApp banners when AdMob has nothing to show
			if (banner3d != null) {
				banner3d.showBanner();
			}
			if (bannerStandard != null) {
				bannerStandard.showBanner();
			}
		}

		@Override
		public void onAdLeftApplication() {
			DebugUtil.log(new Exception(), "[onAdLeftApplication]");

			// newInstance rebuilds the static tracker first, since sendEvent would find it null if
			// nothing had set it earlier.
			MyGoogleAnalytics.newInstance(context);
			MyGoogleAnalytics.sendEvent(CATEGORY.Ads.toString(),
					ACTION.Clicked.toString(), LABEL.Banner.toString(), 1l);

		}

		@Override
		public void onAdLoaded() {
			DebugUtil.log(new Exception(), "[onAdLoaded]");
			adView.setVisibility(View.VISIBLE);

			if (layoutAds != null) {
				// Clearing first keeps the AdView as the only child; if it was already inside
				// layoutAds, it is detached and re-added.
				layoutAds.removeAllViews();
				layoutAds.addView(adView);
				layoutAds.setVisibility(View.VISIBLE);

			}

		}

		@Override
		public void onAdOpened() {
			DebugUtil.log(new Exception(), "[onAdOpened]");
		}

	};

	public InitAdMob(final Context context, AdView adView,Banner3D banner3D, LinearLayout layout) {
		// isShowActionBar is false here, so a failed load empties and hides layoutAds.
		init(context, adView, banner3D,null, layout, false);
	}

	public InitAdMob(final Context context, AdView adView,BannerStandard bannerStandard, LinearLayout layout,boolean isShowActionBar) {
		init(context, adView, null,bannerStandard, layout, isShowActionBar);
	}
	
	
	public InitAdMob(final Context context, AdView adView,Banner3D banner3D, LinearLayout layout,boolean isShowActionBar) {
		init(context, adView, banner3D,null, layout, isShowActionBar);
	}

	/**
	 * Exactly one of banner3D and bannerStandard is passed by the public constructors; the other
	 * is null.
	 */
	private void init(final Context context, AdView adView, Banner3D banner3D,BannerStandard bannerStandard,
			LinearLayout layout, boolean isShowActionBar) {

		this.context = context;

		AdRequest request = new AdRequest.Builder().build();

		adView.loadAd(request);
		adView.setAdListener(adListener);

		this.adView = adView;
		this.layoutAds = layout;
		this.banner3d = banner3D;
		this.bannerStandard = bannerStandard;
		this.isShowActionBar = isShowActionBar;
		
		
		
		// The StartApp banners stay hidden until AdMob reports a failure.
		if (banner3D != null) {
			banner3D.hideBanner();
		}

		if (bannerStandard != null) {
			bannerStandard.hideBanner();
		}

	}

	public void onResume() {
		adView.resume();
	}

	public void destroy() {
		adView.destroy();
	}

}
