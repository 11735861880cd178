/*
 * Shows a short toast with the no_internet_connection string; it only shows the message and does
 * not test connectivity.
 */
package com.pritator.tool;

import android.content.Context;
import android.widget.Toast;

import com.pritator.kitkat.toaster.KitKatToast;
import com.pritator.sdk.R;

public class InternetUtil {
	
	public static void showNoInternet(Context context){
        KitKatToast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
	}
}
