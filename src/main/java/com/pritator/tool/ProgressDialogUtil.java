/*
 * Wraps one indeterminate ProgressDialog per instance and records whether the user cancelled it.
 * Every constructor funnels into ini. ini creates the dialog, blocks dismissal by touching outside
 * it, sets cancelability (true unless given), and attaches a listener that sets isCancel and
 * forwards to an optional ProgressDialogListener. show and dismiss only act when the dialog is
 * hidden or showing respectively, so repeated calls are harmless.
 */
package com.pritator.tool;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ProgressDialogUtil {
	private ProgressDialog pd = null;
	private boolean isCancel = false;

	/**
	 * The message id is resolved through context.getString at construction time, so the Context
	 * must be able to load resources.
	 */
	public ProgressDialogUtil(Context context, int messageId) {
		ini(context, context.getString(messageId), true,null);
	}
	public ProgressDialogUtil(Context context, int messageId,ProgressDialogListener dialogListener) {
		ini(context, context.getString(messageId), true,dialogListener);
	}

	public ProgressDialogUtil(Context context, int messageId,
			boolean cancelable) {
		ini(context, context.getString(messageId), cancelable,null);
	}
	public ProgressDialogUtil(Context context, int messageId,
			boolean cancelable,ProgressDialogListener dialogListener) {
		ini(context, context.getString(messageId), cancelable,dialogListener);
	}

	public ProgressDialogUtil(Context context, String message) {	
		ini(context, message, true,null);
	}
	public ProgressDialogUtil(Context context, String message,ProgressDialogListener dialogListener) {	
		ini(context, message, true,dialogListener);
	}
	public ProgressDialogUtil(Context context, String message,
			boolean cancelable) {
		ini(context, message, cancelable,null);
	}
	public ProgressDialogUtil(Context context, String message,
								  boolean cancelable,ProgressDialogListener dialogListener) {
		ini(context, message, cancelable,dialogListener);
	}
	
	/**
	 * Although declared after the constructors, this initializer runs before any constructor body,
	 * so the value ini assigns is not reset to null.
	 */
	private ProgressDialogListener dialogListener = null;
	
	private void ini(Context context, String message,
			boolean cancelable,ProgressDialogListener dialogListener) {
		this.dialogListener = dialogListener;
		pd = new ProgressDialog(context);
		pd.setMessage(message);
		pd.setCanceledOnTouchOutside(false);
		pd.setCancelable(cancelable);
		pd.setIndeterminate(true);
		
		pd.setOnCancelListener(cancelListener);
	}
	
	/**
	 * Instance initializers run in textual order before the constructor body, so cancelListener is
	 * already set when ini attaches it.
	 */
	private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        
        @Override
        public void onCancel(DialogInterface dialog) {
                // The flag is never reset, so an instance that was cancelled once keeps reporting
                // true after later shows.
                isCancel = true;
                if(dialogListener!=null){
                	dialogListener.onCancel(dialog);
                }
        } 

	};
	
	
	public boolean isCancel() {
		return isCancel;
	}
	public void show() {
		if (pd != null && !pd.isShowing()) {
			pd.show();
		}
	}

	public void dismiss() {
		if (pd != null && pd.isShowing()) {
			try {
				pd.dismiss();
			} catch (Exception e) {
				
			}
		}
	}
	
	/**
	 * The interface is package-private, so only code in com.pritator.tool can implement it and use
	 * the listener constructors.
	 */
	interface ProgressDialogListener{
		public void onCancel(DialogInterface dialog);
	}
}
