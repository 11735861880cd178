/*
 * Registers the device for Google Cloud Messaging when Play services are available. The
 * constructor compares the stored DEVICE_TOKEN and APP_VERSION with the running app. If the token
 * is empty or the version has changed, registerInBackground obtains a registration id and hands it
 * to ServerUtilities.register. displayMessage broadcasts text under a package-based action.
 */
package com.brirelin.kidssong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.pritator.constant.IC2M;
import com.pritator.tool.ApplicationUtil;
import com.pritator.tool.DebugUtil;
import com.pritator.tool.SessionStore;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.brirelin.kidssong.datasource.HomePageDAO;

import java.io.IOException;

public class InitGCM implements IC2M {

    private GoogleCloudMessaging gcm;

    private AsyncTask<Void, Void, Void> mRegisterTask;

    public InitGCM(Activity context) {

        if (ApplicationUtil.checkPlayServices(context)) {

            gcm = GoogleCloudMessaging.getInstance(context);
            final String regId = SessionStore.getString(DEVICE_TOKEN, context);
            final int registeredVersion = SessionStore.getInt(APP_VERSION, context);

            // Updating the app changes the version code, which forces a new registration on the
            // next start.
            if (regId.isEmpty() || registeredVersion != ApplicationUtil.getVersionCodeApp(context)) {
                registerInBackground(context);
            }
        } else {
            DebugUtil.logDebug( new Exception() , "No valid Google Play Services APK found." );
        }

    }

    // Register your device if run app
    private void registerInBackground(final Context context) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(context);
                    }
                    // register blocks, so it runs in doInBackground; the sender id comes from
                    // HomePageDAO.getPushId.
                    String regId = gcm.register(HomePageDAO.getPushId(context));
                    ServerUtilities.register(context, regId);
                } catch (IOException ex) {
                    DebugUtil.logError(new Exception(), ex.toString());
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                mRegisterTask = null;
            }

        }.execute(null, null, null);
    }

    public static String getDisplayMessageAction(Context context) {
        // The action is built from the running package name; for a package named a.b it is
        // a.b.DISPLAY_MESSAGE.
        return context.getPackageName() + ".DISPLAY_MESSAGE";
    }

    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    static void displayMessage(Context context, String message) {
        Intent intent = new Intent(getDisplayMessageAction(context));
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }

}
