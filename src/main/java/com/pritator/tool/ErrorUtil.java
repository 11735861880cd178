package com.pritator.tool;

import android.content.Context;

import com.pritator.kitkat.toaster.KitKatToast;
import com.pritator.sdk.R;
import com.pritator.vo.response.ResponseAbstract;

public class ErrorUtil {

	public static void showError(Context context, ResponseAbstract result){
		try {

			if(result.getStatusCode().equals("003")){
				ApplicationUtil.openPlaystore(context);
				KitKatToast.makeText(context, result.getMessage(), 1).show();

			}else{
				String msg;
				if(result.getExceptionError().contains("UnknownHostException")){
					msg = context.getString(R.string.errorInternet);
				}else {
					msg = result.getMessage();
				}
				KitKatToast.makeText(context, msg, 1).show();
			}



		} catch (Exception e) {
		}


	}
}
