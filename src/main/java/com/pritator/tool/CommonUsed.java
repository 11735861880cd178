/*
 * Keeps a single app-wide progress dialog in a static field, so these calls never stack a second
 * one on screen. showProgressDialog creates a new indeterminate dialog only when none exists or
 * the last one is hidden, and returns false when one is already visible. dismissProgressDialog
 * hides the dialog but keeps the reference.
 */
package com.pritator.tool;

import android.app.ProgressDialog;
import android.content.Context;

public class CommonUsed {
    private static ProgressDialog pgd = null;

    public static boolean showProgressDialog(String msg, Context cnt) {
        return showProgressDialog(msg, cnt, false);
    }

    public static boolean showProgressDialog(String msg, Context cnt, boolean cancelable) {
        boolean showDialog = true;

        if (pgd == null) {
            pgd = ProgressDialog.show(cnt, "", msg, true, cancelable);
        } else {
            if (!pgd.isShowing()) {
                pgd = ProgressDialog.show(cnt, "", msg, true, cancelable);
            } else {
                // The visible dialog keeps its old message; false tells the caller that nothing
                // new was shown.
                showDialog = false;
            }
        }
        return showDialog;
    }

    public static void dismissProgressDialog() {
        if (pgd != null) {
            if (pgd.isShowing()) {
                try {
                    pgd.dismiss();
                } catch (Exception e) {

                }
            }
        }
    }
}
