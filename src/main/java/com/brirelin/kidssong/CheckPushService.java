/*
 * Polls the backend on a timer and turns the reply into a local notification. An alarm from
 * InitCheckPushService starts the service, and onStart launches RequestCheckPushAsync. Its
 * background step fetches and caches home data, then runs a video search with the cached key and
 * query. onPostExecute stores the search response in MyApplication and posts a notification built
 * from one random video title. It then re-arms the alarm and stops the service.
 */
package com.brirelin.kidssong;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.pritator.constant.IC2M;
import com.pritator.constant.IHTTP;
import com.pritator.tool.BitmapManager;
import com.pritator.tool.DebugUtil;
import com.pritator.tool.SessionStore;
import com.brirelin.kidssong.abs.MyApplication;
import com.brirelin.kidssong.api.RequestAPI;
import com.brirelin.kidssong.datasource.HomePageDAO;
import com.brirelin.kidssong.model.CheckPushVO;
import com.brirelin.kidssong.model.response.ResponseHomePage;
import com.brirelin.kidssong.ui.MainActivity;

import java.util.List;

import me.youtube.model.VideoItem;
import me.youtube.model.VideoSearchResponse;

public class CheckPushService extends Service {

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		boolean isCheckPush = true;

		if (isCheckPush) {
			// The alarm is re-armed here and again when the task finishes. Each call cancels the
			// previous alarm before setting a new one, so the later call fixes the schedule.
			new RequestCheckPushAsync().execute();
			InitCheckPushService.restartCheckPush(this);

		} else {
			InitCheckPushService.checkPushService(this,
					120000);

		}

	}

	private void showNotification(Context context, CheckPushVO checkPushVO) {
		Bitmap iconLarge = BitmapManager.getBitmapFromDrawable(context,
				R.drawable.ic_launcher);
		boolean isVibrate = SessionStore.getBoolean(
				IC2M.NOTIFICATION_VIBRATOR, context);

		String title = checkPushVO.getTitle();
		String message = checkPushVO.getMsg();

		Intent notificationIntent = new Intent(context, MainActivity.class);
		notificationIntent.putExtra(IC2M.IS_PRESENTED_PUSH, true);
		// With SINGLE_TOP, a MainActivity already on top receives this intent, with its
		// IS_PRESENTED_PUSH extra, instead of a new instance being created.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent intent = PendingIntent.getActivity(context, 0,
				notificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				getApplicationContext());
		mBuilder.setSmallIcon(R.drawable.ic_launcher); // Icon show in
														// statusbar
		mBuilder.setLargeIcon(iconLarge);
		mBuilder.setTicker(message); // Show message
		mBuilder.setContentTitle(title); // Set title
		mBuilder.setContentText(message); // Set message
		mBuilder.setContentIntent(intent);
		mBuilder.setAutoCancel(true);
		mBuilder.setLights(Color.GREEN, 300, 1000);
		if (isVibrate) {
			// The pattern waits 200 ms, vibrates 300, pauses 400, vibrates 200 and pauses 400. It
			// is added only when the stored vibration setting is true.
			mBuilder.setVibrate(new long[] { 200, 300, 400, 200, 400 });
		}
		// Build notification
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// GCMIntentService takes its notification id from the same HomePageDAO call, so whenever
		// the ids match, a newer notification replaces the older one in the tray.
		notificationManager.notify(
				HomePageDAO.getNotificationId(context),
				mBuilder.build());
	}

	class RequestCheckPushAsync extends AsyncTask<Void, Void, VideoSearchResponse> {

		@Override
		protected void onPostExecute(VideoSearchResponse result) {

			// A null response or an empty item list skips the notification, but the alarm is still
			// re-armed and the service still stops.
			if (result != null
					&& result.getItems().size() > 0) {
				CheckPushVO checkPushVO = new CheckPushVO(CheckPushService.this);

				List<VideoItem> listYoutubeVOs = result.getItems();
				if (listYoutubeVOs != null && listYoutubeVOs.size() > 0) {
					 
					MyApplication.setVideoListResponse( result );

					// Pick a random video for the notification text
					int index = (int) (Math.random() * listYoutubeVOs.size());
					VideoItem video = listYoutubeVOs.get(index);

					String title = getString(R.string.app_name);
					String msg = video.getTitle();

					checkPushVO.setTitle(title);
					checkPushVO.setMsg(msg);
					
				}

				DebugUtil.logInfo( new Exception(), checkPushVO.toJson() );

				showNotification(CheckPushService.this, checkPushVO);

			}

			InitCheckPushService.restartCheckPush(CheckPushService.this);
			stopSelf();

			super.onPostExecute(result);
		}

		@Override
		protected VideoSearchResponse doInBackground(Void... params) {

			
			VideoSearchResponse result = null;

			ResponseHomePage responseHomePage = new RequestAPI()
					.getHomeData(CheckPushService.this);
			// Any status other than IHTTP.REQUEST_OK leaves result null, which onPostExecute
			// treats as nothing to show.
			if (responseHomePage.getStatusCode().equals(
					IHTTP.REQUEST_OK)) {
				HomePageDAO.saveHomeResponseToCache(CheckPushService.this,responseHomePage.getData());

				String key = HomePageDAO.getYoutubeApiKey(CheckPushService.this);  
				result = RequestAPI.searchVideo(key,
						HomePageDAO.getSearch(CheckPushService.this));
			}

			return result;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
