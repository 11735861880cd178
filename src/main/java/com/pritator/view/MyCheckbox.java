/*
 * CheckBox that, in each constructor, replaces its typeface with one of the application-wide fonts
 * held in static fields of MyApplication, chosen by the style of the typeface it already has after
 * the superclass constructor ran.
 */
package com.pritator.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.pritator.MyApplication;

public class MyCheckbox extends CheckBox {

	public MyCheckbox(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		init(context);
	}

	public MyCheckbox(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	public MyCheckbox(final Context context) {
		super(context);

		init(context);
	}

	private void init(final Context context) {
		// A null typeface maps to the normal font, as does any style other than BOLD, BOLD_ITALIC
		// or ITALIC.
		Typeface currentType = getTypeface();
		Typeface tf;
		if (currentType == null) {
			tf = MyApplication.fontNormal;
		} else {
			int currentStyle = currentType.getStyle();
			if (currentStyle == Typeface.BOLD) {
				tf = MyApplication.fontBold;
			}else if (currentStyle == Typeface.BOLD_ITALIC) {
				tf = MyApplication.fontBoldItalic;
			} else if (currentStyle == Typeface.ITALIC) {
				tf = MyApplication.fontItalic;
			} else {
				tf = MyApplication.fontNormal;
			}
		}
		setTypeface(tf);

	}

	@Override
	public void setTypeface(Typeface tf) {
		super.setTypeface(tf);
	}

}
