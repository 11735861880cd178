/*
 * Decodes a drawable resource into a new Bitmap through BitmapFactory, which gives null when the
 * resource cannot be decoded.
 */
package com.pritator.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapManager {

	public static Bitmap getBitmapFromDrawable(Context context, int drawableId) {
		return BitmapFactory.decodeResource(context.getResources(), drawableId);
	}
}
