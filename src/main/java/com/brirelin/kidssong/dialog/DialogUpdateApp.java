/*
 * Builds and immediately shows a confirmation dialog whose title and text come from the given
 * CheckAppVO. Confirming opens the Play Store through ApplicationUtil, and cancel runs no code of
 * the app's own.
 */
package com.brirelin.kidssong.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pritator.MyApplication;
import com.pritator.tool.ApplicationUtil;
import com.brirelin.kidssong.R;
import com.brirelin.kidssong.model.CheckAppVO;

public class DialogUpdateApp {

	public DialogUpdateApp(Context context, CheckAppVO vo) {
		showDialog(context, vo);
	}

	private void showDialog(final Context context, CheckAppVO vo) {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		builder.title(vo.getTitle());
		builder.content(vo.getMessage());
		builder.positiveText(R.string.ok);
		builder.negativeText(R.string.cancel);
		
		// The same application font fills both typeface slots, so the title and the body text
		// share it.
		builder.typeface(MyApplication.fontNormal, MyApplication.fontNormal);

		builder.callback(new MaterialDialog.ButtonCallback() {
			@Override
			public void onPositive(MaterialDialog dialog) {
				ApplicationUtil.openPlaystore(context);
			}
		});
		builder.show();
	}
}
