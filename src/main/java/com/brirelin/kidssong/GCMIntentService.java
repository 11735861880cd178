/*
 * Receives push messages on the IntentService worker thread and shows each one as a notification.
 * onHandleIntent parses the EXTRA_MESSAGE JSON into a PushVO with Gson, waits a random delay, and
 * passes it to generateNotification. That method cancels the previous notification, caches the
 * push and picks a handler by type. Types 1 and 3 open SplashScreenActivity and type 2 opens the
 * pushed link. Every handler ends in showNotification, which applies the stored sound and
 * vibration settings.
 */
package com.brirelin.kidssong;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.pritator.constant.IC2M;
import com.pritator.constant.IGoogleAnalytic;
import com.pritator.tool.ApplicationUtil;
import com.pritator.tool.BitmapManager;
import com.pritator.tool.DebugUtil;
import com.pritator.tool.SessionStore;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;
import com.brirelin.kidssong.datasource.HomePageDAO;
import com.brirelin.kidssong.datasource.PushDAO;
import com.brirelin.kidssong.model.PushVO;
import com.brirelin.kidssong.ui.SplashScreenActivity;

import java.util.Random;

public class GCMIntentService extends IntentService implements IC2M,
        IGoogleAnalytic {
    /**
     * Minimum delay in milliseconds before a received push is shown.
     */
    private static final int BACKOFF_MILLI_SECONDS = 2000;

    public GCMIntentService() {
        super("GcmIntentService");
        DebugUtil.logInfo(new Exception(), "[GCMIntentService][Start]");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        gcm.getMessageType(intent);

        // An intent with no extras, or JSON that parses to null, produces no notification.
        if (!extras.isEmpty()) {
            String message = extras.getString(EXTRA_MESSAGE);
            Gson gson = new Gson();
            PushVO pushVO = gson.fromJson(message, PushVO.class);
            if (pushVO != null) {

                // Random delay before showing the notification
                try {
                    // nextInt(10000) gives 0 to 9999, so the delay runs from 2000 to 11999 ms; for
                    // example 4321 + 2000 = 6321 ms.
                    long delay = new Random().nextInt(10000)
                            + BACKOFF_MILLI_SECONDS;
                    DebugUtil.logInfo(new Exception(), "Delay : " + delay);
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    DebugUtil.logInfo(new Exception(), "InterruptedException : " + e.toString());
                }
                generateNotification(this, pushVO);

            }
        }
        // Reached whether or not a notification was posted, so GCMBroadcastReceiver's completion
        // step runs after every handled intent that returns normally.
        GCMBroadcastReceiver.completeWakefulIntent(intent);
    }

    // Sent an notification
    private void generateNotification(Context context, PushVO pushVO) {

        // The old notification is cancelled and the push cached before the type is checked. An
        // unknown type therefore still clears the tray entry and is stored.
        ApplicationUtil.CancelNotification(context, HomePageDAO.getNotificationId(context));
        PushDAO.savePushToCache(context, pushVO);

        // Unknown types are stored but ignored.
        switch (pushVO.getType()) {
            case 1:
                startPushTypeMovies(context, pushVO);
                break;
            case 2:
                startPushTypeLink(context, pushVO);
                break;
            case 3:
                startPushTypeAds(context, pushVO);
                break;

            default:
                break;
        }

    }

    private void startPushTypeMovies(Context context, PushVO pushVO) {
        // Like an app push: a notification that opens SplashScreenActivity.
        startPushTypeAds(context, pushVO);
    }

    /**
     * Types 1 and 3 both land here, giving a notification that opens SplashScreenActivity with the
     * launcher icon.
     */
    private void startPushTypeAds(Context context, PushVO pushVO) {
        Intent notificationIntent = new Intent(context , SplashScreenActivity.class);

        int iconSmall = R.drawable.ic_launcher;
        Bitmap iconLarge = BitmapManager.getBitmapFromDrawable(context,
                R.drawable.ic_launcher);

        showNotification(context, notificationIntent, pushVO, iconSmall,
                iconLarge);

    }

    private void startPushTypeLink(Context context, PushVO pushVO) {
        int iconSmall = R.drawable.ic_launcher;

        // The link is parsed as given and opened with ACTION_VIEW in a new task, so whichever app
        // handles that URI receives the tap.
        Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pushVO.getLink()));
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bitmap iconLarge = BitmapManager.getBitmapFromDrawable(context,
                R.drawable.ic_launcher);

        showNotification(context, notificationIntent, pushVO, iconSmall,
                iconLarge);

    }

    private void showNotification(Context context, Intent notificationIntent,
                                  PushVO pushVO, int iconSmall, Bitmap iconLarge) {

        String title = pushVO.getTitle();
        String message = pushVO.getMsg();

        // Both intent kinds carry IS_PRESENTED_PUSH = true, including the ACTION_VIEW intent for
        // links.
        notificationIntent.putExtra(IS_PRESENTED_PUSH, true);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent per matching intent and
        // replaces its extras with those of the newest push.
        PendingIntent intent = PendingIntent.getActivity(context, 0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Uri soundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        boolean isSound = SessionStore.getBoolean(
                NOTIFICATION_SOUND, context);
        boolean isVibrate = SessionStore.getBoolean(
                NOTIFICATION_VIBRATOR, context);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                getApplicationContext());
        mBuilder.setSmallIcon(iconSmall); // Icon show in statusbar
        mBuilder.setLargeIcon(iconLarge);
        mBuilder.setTicker(message); // Show message
        mBuilder.setContentTitle(title); // Set title
        mBuilder.setContentText(message); // Set message
        mBuilder.setContentInfo(pushVO.getInfo());
        // The default notification sound plays only when the stored NOTIFICATION_SOUND setting is
        // true.
        if (isSound)
            mBuilder.setSound(soundUri);
        mBuilder.setContentIntent(intent);
        mBuilder.setAutoCancel(true);
        mBuilder.setLights(Color.GREEN, 300, 1000);
        if (isVibrate) {
            mBuilder.setVibrate(new long[]{200, 300, 400, 200, 400});
        }
        // Build notification
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Posted under the same id that generateNotification cancelled just before.
        notificationManager.notify(HomePageDAO.getNotificationId(context),
                mBuilder.build());

    }

}
