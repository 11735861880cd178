package com.pritator.tool;

import android.content.Context;

import com.pritator.kitkat.toaster.KitKatToast;
import com.pritator.sdk.R;

public class InternetUtil {
	
	public static void showNoInternet(Context context){
        KitKatToast.makeText(context, R.string.no_internet_connection, 0).show();
	}
}
