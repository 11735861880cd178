/*
 * Keeps one static Analytics tracker and sends events and screen views through it. newInstance
 * must run before sendEvent or sendView, since the tracker stays null until then. Each call
 * replaces the tracker with a new one for the stored GOOGLE_ANALYTICS_ID.
 */
package com.google.analytics;

import android.content.Context;

import com.pritator.constant.IGoogleAnalytic;
import com.pritator.tool.SessionStore;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class MyGoogleAnalytics implements IGoogleAnalytic {
	
	private static Tracker tracker = null ; 
	private static Tracker getTracker() { 
		return tracker;
	}
	
    private static GoogleAnalytics googleAnalytics = null ;
	
    public static void sendEvent( String category , String action , String label , Long value ) {
        getTracker().send( new HitBuilders.EventBuilder()
        .setCategory( category )
        .setAction( action )
        .setLabel( label )
        .build() );

        // Clearing the screen name keeps it from being attached to later hits.
        getTracker().setScreenName( null );
    }
    
    public static void sendView( String appScreen ) {
        getTracker().setScreenName( appScreen );
        getTracker().send( new HitBuilders.AppViewBuilder().build() );
    }
    
    public static void newInstance(Context context){
    	googleAnalytics = GoogleAnalytics.getInstance( context );
    	googleAnalytics.setDryRun(false);
    	String gaid = SessionStore.getString(GOOGLE_ANALYTICS_ID, context);
    	tracker = googleAnalytics.newTracker( gaid );
    	
        // Queued hits are dispatched every 10 seconds.
        GoogleAnalytics.getInstance( context ).setLocalDispatchPeriod(10);
        
    }
    
}
