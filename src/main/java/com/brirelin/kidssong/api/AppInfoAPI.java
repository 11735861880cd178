/*
 * Fetches the app-info JSON from the server and parses it with Gson, and saves or reloads that
 * response as a text file named appInfo in app storage. Errors during the fetch come back as a
 * response holding the exception text. The cache read always yields an AppInfoVO, empty when
 * nothing usable was stored.
 */
package com.brirelin.kidssong.api;

import android.content.Context;

import com.pritator.api.API;
import com.pritator.tool.Utils;
import com.google.gson.Gson;
import com.brirelin.kidssong.model.AppInfoVO;
import com.brirelin.kidssong.model.request.RequestAppInfo;
import com.brirelin.kidssong.model.response.ResponseAppInfo;

public class AppInfoAPI extends API {
	
	private static final String APP_INFO = "appInfo";

	public ResponseAppInfo getAppInfo(Context context) {
		RequestAppInfo request = new RequestAppInfo(context);
		ResponseAppInfo response = null;

		try {
			String url = "https://tubeapp-server.example/tubeapp/api/v1/aboutApp";
			// The inherited getResponseJson sends the request object to the URL, and its result
			// string is parsed as it is.
			String strResponse = getResponseJson(url, request);
			Gson gson = new Gson();
			response = gson.fromJson(strResponse, ResponseAppInfo.class);
		} catch (Exception e) {
			response = new ResponseAppInfo();
			response.setExceptionError(e.toString());
		}

		return response;
	}
	
	
	public static void saveAppInfoVOFromCache(Context context, ResponseAppInfo response) {
		Gson gson = new Gson();
		String textToCache = gson.toJson(response);
		Utils.writeTextToFileInContext(context, APP_INFO, textToCache);

	}
	
	public static AppInfoVO getAppInfoVOFromCache(Context context) {
		AppInfoVO data = null;
		try {
			Gson gson = new Gson();
			String textFromCache = Utils.readTextFileInContext(context, APP_INFO);
			// A missing file or unreadable text ends in the catch, and a response without data is
			// replaced too, so this method never returns null.
			ResponseAppInfo response = gson.fromJson(textFromCache, ResponseAppInfo.class);
			data = response.getData();

			if (data == null) {
				data =  new AppInfoVO();
			}

		} catch (Exception e) {
			data =  new AppInfoVO();
		}
		return data;

	}
}
