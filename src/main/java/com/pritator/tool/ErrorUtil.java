/*
 * Shows a long toast for a failed response. A force-update status opens the Play Store and shows
 * the server message. Otherwise an error text containing UnknownHostException selects the
 * errorInternet string, and any other error shows the server message. Exceptions are swallowed, so
 * in that case nothing is shown.
 */
package com.pritator.tool;

import android.content.Context;
import android.widget.Toast;

import com.pritator.constant.IHTTP;
import com.pritator.kitkat.toaster.KitKatToast;
import com.pritator.sdk.R;
import com.pritator.vo.response.ResponseAbstract;

public class ErrorUtil {

	public static void showError(Context context, ResponseAbstract result){
		try {

			if(result.getStatusCode().equals(IHTTP.REQUEST_FORCE_UPDATE)){
				ApplicationUtil.openPlaystore(context);
				KitKatToast.makeText(context, result.getMessage(), Toast.LENGTH_LONG).show();

			}else{
				String msg;
				// Matches exception text stored with toString(), which begins with the exception's
				// class name.
				if(result.getExceptionError().contains("UnknownHostException")){
					msg = context.getString(R.string.errorInternet);
				}else {
					msg = result.getMessage();
				}
				KitKatToast.makeText(context, msg, Toast.LENGTH_LONG).show();
			}



		} catch (Exception e) {
		}


	}
}
