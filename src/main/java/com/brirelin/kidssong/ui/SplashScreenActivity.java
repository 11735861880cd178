/*
 * Splash screen that picks how to reach MainActivity from the launch intent and the network state.
 * A push launch while MainActivity is alive records the push in SessionStore and jumps straight
 * there. A push launch otherwise posts the shared runnable at once. A normal launch shows the
 * layout; when online it fetches home data and a video search on a background task, and offline it
 * forwards after the default delay. The runnable loads the cached home response into
 * MyApplication, stores push details and starts MainActivity unless back was pressed, then always
 * finishes. isClickedBack is shared by onBackPressed, the runnable and onPostExecute, so a back
 * press stops forwarding at either stage.
 */
package com.brirelin.kidssong.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;

import com.pritator.constant.IC2M;
import com.pritator.constant.IGoogleAnalytic;
import com.pritator.constant.IHTTP;
import com.pritator.tool.ApplicationUtil;
import com.pritator.tool.DebugUtil;
import com.pritator.tool.InternetUtil;
import com.pritator.tool.SessionStore;
import com.google.analytics.MyGoogleAnalytics;
import com.brirelin.kidssong.R;
import com.brirelin.kidssong.abs.MyApplication;
import com.brirelin.kidssong.api.RequestAPI;
import com.brirelin.kidssong.datasource.HomePageDAO;
import com.brirelin.kidssong.model.HomeResponseVO;
import com.brirelin.kidssong.model.response.ResponseHomePage;

import java.util.Timer;
import java.util.TimerTask;

import me.youtube.model.VideoSearchResponse;

public class SplashScreenActivity extends ActionBarActivity implements IGoogleAnalytic {

	private Context context = this;
	/**
	 * Set only by onBackPressed and read by the runnable and onPostExecute, so a back press during
	 * loading or during the delay stops MainActivity from being started.
	 */
	private boolean isClickedBack = false;
	/**
	 * Built while the activity is constructed on the main thread, so the runnable posted to it
	 * runs on the UI thread.
	 */
	private Handler handler = new Handler();
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (!isClickedBack) {
				// Reads the cache that onPostExecute just wrote, or an older one when offline or
				// launched from a push, and publishes its video search through MyApplication.
				HomeResponseVO homePage = HomePageDAO.getHomeResponseFromCache(context);
				MyApplication.setVideoListResponse(homePage.getVideoSearchResponse());
				// Push details are copied into SessionStore before MainActivity starts; a missing
				// push type is stored as 0.
				if (getIntent().getBooleanExtra(IC2M.IS_PRESENTED_PUSH, false)) {
					SessionStore.setInt(IC2M.PUSH_TYPE, getIntent().getIntExtra(IC2M.PUSH_TYPE, 0), context);
					SessionStore.setBoolean(IC2M.IS_PRESENTED_PUSH, true, context);
				}
				Intent intent = new Intent(context, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}

			// Runs whether or not back was pressed, so the splash never stays on the back stack.
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();

		// First-run defaults: sound and vibration are switched on once, and the "notFirstInstall"
		// flag stops this from running again.
		if (!SessionStore.getBoolean("notFirstInstall", context)) {
			SessionStore.setBoolean("notFirstInstall", true, context);
			SessionStore.setBoolean(IC2M.NOTIFICATION_SOUND, true, SplashScreenActivity.this);
			SessionStore.setBoolean(IC2M.NOTIFICATION_VIBRATOR, true, SplashScreenActivity.this);
		}

		// Three launch paths: push with a live MainActivity, push without one, and a normal
		// launch, which is the only path that sets the layout and sends the LaunchApp event.
		if (getIntent().getBooleanExtra(IC2M.IS_PRESENTED_PUSH, false) && MainActivity.isAlive) {
			SessionStore.setInt(IC2M.PUSH_TYPE, getIntent().getIntExtra(IC2M.PUSH_TYPE, 0), context);
			SessionStore.setBoolean(IC2M.IS_PRESENTED_PUSH, true, SplashScreenActivity.this);
			startActivity(new Intent(context, MainActivity.class));
			finish();

		} else if (getIntent().getBooleanExtra(IC2M.IS_PRESENTED_PUSH, false)) {
			// No delay and no network fetch on a push launch; the runnable uses whatever home data
			// is already cached.
			handler.post(runnable);

		} else {
			setContentView(R.layout.activity_splashscreen);
			// When offline, no request is made and the runnable forwards after 500 ms using cached
			// data.
			if (ApplicationUtil.isOnline(context)) {
				loadingHomePageData();

			} else {
				gotoMainActivity();
			}

			MyGoogleAnalytics.newInstance(context);
			MyGoogleAnalytics.sendEvent(CATEGORY.LaunchApp.toString(), ACTION.LaunchApp.toString(), null, null);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The flag is set after super.onBackPressed; a runnable still queued will see it, skip
		// starting MainActivity, and only call finish.
		isClickedBack = true;
	}

	private void gotoMainActivity() {
		gotoMainActivity(500);
	}

	private void gotoMainActivity(long timeDelay) {
		// Removing first means repeated calls leave a single pending run, timed from the latest
		// call.
		handler.removeCallbacks(runnable);
		handler.postDelayed(runnable, timeDelay);
	}

	private void loadingHomePageData() {
		AsyncTask<Void, Void, VideoSearchResponse> task = new AsyncTask<Void, Void, VideoSearchResponse>() {
			@Override
			protected void onPostExecute(VideoSearchResponse result) {
				// A null result shows the no-internet notice and closes the splash without opening
				// MainActivity.
				if (!isClickedBack && context != null) {
					if (result != null) {
						// The search result is merged into the cached home response so the
						// runnable reads it back from the cache.
						HomeResponseVO homePage = HomePageDAO.getHomeResponseFromCache(context);
						homePage.setVideoSearchResponse(result);
						HomePageDAO.saveHomeResponseToCache(context, homePage);

						gotoMainActivity();

					} else {
						InternetUtil.showNoInternet(context);
						finish();
					}

				} else {
					finish();
				}
			}

			@Override
			protected VideoSearchResponse doInBackground(Void... params) {
				// The search needs a query from the cache, so home data is fetched synchronously
				// first only when the cached query is empty.
				if (HomePageDAO.getSearch(context).isEmpty()) {
					requestHomeData();
				}

				// Schedules a second home-data refresh 5 s later on a Timer thread; it runs even
				// if this activity has already finished.
				loadBackgroundHomeData();
				long t1 = System.currentTimeMillis();
				String key = HomePageDAO.getYoutubeApiKey(context);
				// Key and query both come from the cache, which may have been refreshed by the
				// line above.
				VideoSearchResponse resp = RequestAPI.searchVideo(key, HomePageDAO.getSearch(context));
				long t2 = System.currentTimeMillis();
				DebugUtil.logInfo(new Exception(), "Time YouTubeAPI : " + (t2 - t1));
				return resp;
			}
		};
		
		task.execute();
	}

	/**
	 * Blocking network call, run only off the main thread; the cache is overwritten only when the
	 * status code equals REQUEST_OK, otherwise it is left as it was.
	 */
	private void requestHomeData() {
		long t1 = System.currentTimeMillis();
		ResponseHomePage result = new RequestAPI().getHomeData(context);
		if (result.getStatusCode().equals(IHTTP.REQUEST_OK)) {
			HomePageDAO.saveHomeResponseToCache(context, result.getData());
		}

		long t2 = System.currentTimeMillis();
		DebugUtil.logInfo(new Exception(), "Time requestHomeData : " + (t2 - t1));
	}

	private void loadBackgroundHomeData() {
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// One-shot task: cancelling the timer on first run lets its thread end once
				// requestHomeData returns.
				timer.cancel();
				requestHomeData();
			}
		}, 5000L);
	}
}
