/*
 * Paints a view's background with a colour from MyApplication.colorApp: main background, push
 * title (pager colour) or action bar. Each method parses the stored colour string, wraps it in a
 * ColorDrawable, sets it with the deprecated setBackgroundDrawable and invalidates the view.
 */
package com.brirelin.kidssong.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.brirelin.kidssong.abs.MyApplication;

public class ChangeColorApp {

	@SuppressWarnings("deprecation")
	public static void changeColorMainBackground (View layoutMain) {
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
		// one missing the leading '#'.
		ColorDrawable drawable = new ColorDrawable(Color.parseColor(MyApplication.colorApp.getBgColor()));
		layoutMain.setBackgroundDrawable(drawable);
		layoutMain.invalidate();
		
	}
	
	@SuppressWarnings("deprecation")
	public static void changeColorPushTitle (View layoutMain) {
		ColorDrawable drawable = new ColorDrawable(Color.parseColor(MyApplication.colorApp.getPager()));
		layoutMain.setBackgroundDrawable(drawable);
		layoutMain.invalidate();
		
	}
	
	@SuppressWarnings("deprecation")
	public static void changeColorActionBar (View layoutMain) {
		ColorDrawable drawable = new ColorDrawable(Color.parseColor(MyApplication.colorApp.getActionBar()));
		layoutMain.setBackgroundDrawable(drawable);
		layoutMain.invalidate();
		
	}
}
