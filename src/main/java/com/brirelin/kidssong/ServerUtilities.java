/*
 * Registers the device with the backend. The token and app version are saved to session storage
 * first, then the register request is retried with growing waits until one call returns without
 * throwing.
 */
package com.brirelin.kidssong;

import android.content.Context;

import com.pritator.constant.IC2M;
import com.pritator.tool.ApplicationUtil;
import com.pritator.tool.DebugUtil;
import com.pritator.tool.SessionStore;
import com.brirelin.kidssong.api.RequestAPI;

import java.util.Random;

public final class ServerUtilities implements IC2M {

	private static final int MAX_ATTEMPTS = 5;
	private static final int BACKOFF_MILLI_SECONDS = 2000;
	private static final Random random = new Random();

	static boolean register(final Context context, final String regId) {

		DebugUtil.log(new Exception(),
				"registering device (regId = " + regId + ")");

		boolean isSuccess = false;
		// Jitter gives a first wait of 2000 to 2999 ms, and the wait doubles after each failure.
		// For example 2500, 5000, 10000 and 20000 ms fill the four gaps, since the fifth failure
		// breaks before sleeping.
		long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);
		// These are saved before any attempt, so the token and version stay stored even when every
		// attempt fails.
		SessionStore.setString(DEVICE_TOKEN, regId, context);
		SessionStore.setInt(APP_VERSION,
				ApplicationUtil.getVersionCodeApp(context), context);
		for (int i = 1; i <= MAX_ATTEMPTS; i++) {
			DebugUtil.log(new Exception(), "Attempt #" + i + " to register");
			try {
				new RequestAPI().register(context);
				isSuccess = true;
				break;
			} catch (Exception e) {
				DebugUtil.log(e, "[Failed to register on attempt]" + e.toString());
				if (i == MAX_ATTEMPTS) {
					break;
				}
				try {
					DebugUtil.log(e, "[Sleeping for " + backoff + " ms before retry]");
					Thread.sleep(backoff);
				} catch (InterruptedException e1) {
					DebugUtil.log(e1, "Thread interrupted: abort remaining retries!" + e1.toString());
					// Sets the interrupt flag again, because catching InterruptedException cleared
					// it, so callers can still see it.
					Thread.currentThread().interrupt();
					break;
				}
				// increase backoff exponentially
				backoff *= 2;
			}
		}
		return isSuccess;
	}
	
	

}
