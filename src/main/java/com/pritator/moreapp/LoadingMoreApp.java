/*
 * Fetches a "more apps" listing in the background, caches it, and opens the screen that shows it.
 * requestMoreApp waits five seconds on a one-shot Timer thread, then calls MoreAppAPI from that
 * thread rather than the UI thread. It then posts to the UI thread to save the response through
 * MoreAppDAO when its status code equals IHTTP.REQUEST_OK. showMoreApp only starts
 * MoreAppFragmentActivity.
 */
package com.pritator.moreapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pritator.constant.IHTTP;
import com.pritator.moreapp.api.MoreAppAPI;
import com.pritator.moreapp.dao.MoreAppDAO;
import com.pritator.moreapp.response.ResponseMoreApp;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingMoreApp {

    public static void showMoreApp(Context context){
        Intent i = new Intent(context, MoreAppFragmentActivity.class);
        context.startActivity(i);
    }


    /**
     * The request runs on the Timer's own thread, so the caller returns at once. Any exception
     * thrown there is swallowed, and the earlier cache file stays as it was.
     */
    public static void requestMoreApp(final Activity activity){
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling from inside the task stops the Timer thread after this single run;
                // the rest of this run still executes.
                timer.cancel();

                try {
                    final ResponseMoreApp result =  new MoreAppAPI().getMoreApp(activity);
                    if(activity!=null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only a response whose status equals REQUEST_OK overwrites the
                                // cache.
                                if(result.getStatusCode().equals(IHTTP.REQUEST_OK)){
                                    MoreAppDAO.saveMoreAppToCache(activity, result);
                                }

                            }
                        });
                    }
                } catch (Exception e) {

                }

            }
        }, 5000);
    }
}
