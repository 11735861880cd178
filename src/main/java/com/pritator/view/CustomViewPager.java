/*
 * ViewPager whose touch interception cannot throw.
 */
package com.pritator.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    public CustomViewPager(Context context) {
	super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
	// Stays false when the base class throws, so the touch is left to the child views instead of
	// being intercepted.
	boolean b = false;
	try {
	    b = super.onInterceptTouchEvent(ev);
	} catch (Exception e) {
	    
	}
	return b;
    }
}
