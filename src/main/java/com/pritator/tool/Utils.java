package com.pritator.tool;

import android.content.Context;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Utils {

	/**
	 * Replaces the private file of that name in the app's storage with the text.
	 */
	public static void writeTextToFileInContext(Context context, String fileName, String text) {
		try {
			// MODE_PRIVATE truncates an existing file, so the new text replaces it.
			FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			try {
				out.write(text.getBytes("UTF-8"));
			} finally {
				// Closing in finally releases the file even when the write fails.
				out.close();
			}
		} catch (IOException e) {
			DebugUtil.logError(new Exception(), e.toString());
		}
	}

	/**
	 * The text of the private file of that name; a missing or unreadable file reads as "".
	 */
	public static String readTextFileInContext(Context context, String fileName) {
		try {
			FileInputStream in = context.openFileInput(fileName);
			try {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				// Reads until read signals the end of the stream.
				for (int n; (n = in.read(buffer)) > 0; ) {
					bytes.write(buffer, 0, n);
				}
				return bytes.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return "";
		}
	}

	public static WebView getWebViewConfigure(WebView webView) {
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		return webView;
	}
}
