/*
 * Builds a favorite request for a video at construction and sends it once, 10000 ms later, on a
 * Timer thread. The timer cancels itself when it runs, and any exception from the send is ignored.
 */
package com.brirelin.kidssong.task;

import android.content.Context;

import com.google.api.services.youtube.model.Video;
import com.brirelin.kidssong.api.RequestAPI;
import com.brirelin.kidssong.model.request.RequestFavorite;

import java.util.Timer;
import java.util.TimerTask;

public class TaskFav {
	public TaskFav(Context context, Video video) {
		final RequestFavorite requestFavorite = new RequestFavorite(context, video);
		final Timer t = new Timer();
		
        t.schedule(new TimerTask() {
			
			@Override
			public void run() {
				t.cancel();
				try {
	        		new RequestAPI().fav(requestFavorite);
				} catch (Exception e) {
				}
			}
		}, 10000);
	}
}
