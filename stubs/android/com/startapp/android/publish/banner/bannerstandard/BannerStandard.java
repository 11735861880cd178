// Stand-in for the StartApp SDK (not served): a plain grey banner area that showBanner and
// hideBanner show or hide; load has no ad to fetch.
package com.startapp.android.publish.banner.bannerstandard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerStandard extends View {

	public BannerStandard(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFF9E9E9E);
	}

	public void load() {
	}

	public void showBanner() {
		setVisibility(VISIBLE);
	}

	public void hideBanner() {
		setVisibility(GONE);
	}
}
