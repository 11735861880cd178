/*
 * Handler that, 200 ms after construction, compares the version code cached in the home response
 * with the installed app's version code. It opens DialogUpdateApp when the cached code is higher.
 * A null context makes the constructor return without scheduling anything.
 */
package com.brirelin.kidssong.ui;

import android.content.Context;
import android.os.Handler;

import com.pritator.tool.ApplicationUtil;
import com.brirelin.kidssong.datasource.HomePageDAO;
import com.brirelin.kidssong.dialog.DialogUpdateApp;
import com.brirelin.kidssong.model.CheckAppVO;

public class CheckUpdateApp extends Handler {
	private Context context;

	public CheckUpdateApp(Context context) {
		if (context == null)
			return;

		this.context = context;
		postDelayed(runnable, 200);
	}

	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			CheckAppVO checkAppVO = HomePageDAO.getHomeResponseFromCache(context).getCheckApp();

			if (checkAppVO.getVersionCode() > ApplicationUtil.getVersionCodeApp(context)) {
				new DialogUpdateApp(context, checkAppVO);
			} 
		}

	};
}
