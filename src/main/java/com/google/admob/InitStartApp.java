/*
 * Inflates a StartApp standard banner. When layoutAds is not null, the banner replaces everything
 * in the layout, then is loaded and shown.
 */
package com.google.admob;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pritator.sdk.R;
import com.pritator.tool.DebugUtil;
import com.startapp.android.publish.banner.bannerstandard.BannerStandard;

public class InitStartApp {
	public InitStartApp(Context context,LinearLayout layoutAds ){
	
		LayoutInflater inflater = LayoutInflater.from(context);	
		View view3DBanner = inflater.inflate( R.layout.start_app_banner_standard , null );
		// The cast requires the root view of the inflated layout to be a BannerStandard.
		BannerStandard bannerStandard = (BannerStandard)view3DBanner;
		
		if ( layoutAds != null ) {
			DebugUtil.log( new Exception() , "[view3DBanner]"+ layoutAds );
			layoutAds.removeAllViews();
			layoutAds.addView( bannerStandard );
			layoutAds.setVisibility(View.VISIBLE);
			bannerStandard.load();
			bannerStandard.showBanner();
		}
	}

}
