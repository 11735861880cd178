// Stand-in for Google Play services GCM (not served): registration gives an id made from the
// sender id; an empty sender id is refused as GCM refuses it.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public class GoogleCloudMessaging {
	public static final String MESSAGE_TYPE_MESSAGE = "gcm";

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging();
	}

	public String register(String... senderIds) throws IOException {
		if (senderIds.length == 0 || senderIds[0] == null || senderIds[0].isEmpty()) {
			throw new IOException("INVALID_SENDER");
		}
		// Later sender ids are ignored here.
		return "gcm-" + senderIds[0] + "-" + Long.toHexString(System.nanoTime());
	}

	public String getMessageType(Intent intent) {
		return MESSAGE_TYPE_MESSAGE;
	}
}
