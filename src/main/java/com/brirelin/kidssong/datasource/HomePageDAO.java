/*
 * Persists the settings returned by the home request and serves them back to the rest of the app.
 * saveHomeResponseToCache writes the whole HomeResponseVO as Gson JSON to the app file HOME. It
 * also copies each field into SessionStore under the key constants, and the static getters read
 * those keys one at a time. getHomeResponseFromCache instead rebuilds the full object from the
 * file. The getters therefore reflect the last saved response, or whatever SessionStore gives for
 * an unset key. getColorApp uses no stored data and picks colours by package name.
 */
package com.brirelin.kidssong.datasource;

import android.content.Context;

import com.pritator.constant.IGoogleAnalytic;
import com.pritator.tool.SessionStore;
import com.pritator.tool.Utils;
import com.google.gson.Gson;
import com.brirelin.kidssong.model.ColorApp;
import com.brirelin.kidssong.model.HomeResponseVO;

import java.util.HashMap;
import java.util.Map;

public class HomePageDAO {

    /**
     * Keys under which saveHomeResponseToCache stores response fields in SessionStore and the
     * matching getters read them back. Every key in this block has both a setter call and a
     * getter.
     */
    private static final String START_APP_ENABLE_AD_SEARCH = "startAppEnableAdSearch";
    private static final String START_APP_ENABLE_SPLASH_AD = "startAppEnableSplashAd";
    private static final String START_APP_IS_SHOW_BANNER = "startAppIsShowBanner";
    private static final String START_APP_IS_SHOW_FULLSCREEN = "startAppIsShowFullScreen";
    private static final String START_APP_APP_ID = "startAppAppId";
    private static final String START_APP_DEV_ID = "startAppDevId";
    private static final String URL_SEARCH_YOUTUBE = "urlSearchYoutube";
    private static final String IS_PLAY_YOUTUBE_API = "isPlayYoutubeApi";
    private static final String IS_SHOW_DONATION_ROW = "isShowDonationRow";
    private static final String EMAIL = "email";
    private static final String YOUTUBE_PLAYER_KEY = "youtubeKey";
    private static final String YOUTUBE_API_KEY = "YOUTUBE_API_KEY";
    private static final String NOTIFICATION_ID = "notificationId";
    private static final String SEARCH = "search";
    private static final String MORE_APP_NAME = "moreAppName";
    private static final String PUSH_ID = "pushId";
    private static final String DEBUG = "debug";
    private static final String TIMER_CHECK_PUSH = "timerCheckPush";
    private static final String ADMOB_BANNER = "admobBanner";
    private static final String ADMOB_INTERSTITIAL = "admobInterstitial";
    /**
     * File name, not a SessionStore key. It holds the full response JSON read by
     * getHomeResponseFromCache.
     */
    private static final String HOME = "home";
    /**
     * Holds the push id from the last saveHomeResponseToCache in this process. It starts empty and
     * is not reloaded from storage here, while getPushId reads the persisted copy.
     */
    public static String PUSH_ID_STATIC = "";

    public static String getUrlSearchYoutube(Context context) {
        return SessionStore.getString(URL_SEARCH_YOUTUBE, context);
    }

    /**
     * False when nothing is stored under the key. The next three StartApp flags pass the same
     * explicit default.
     */
    public static boolean isStartAppEnableAdSearch(Context context) {
        return SessionStore.getBoolean(START_APP_ENABLE_AD_SEARCH, false, context);
    }

    public static boolean isStartAppEnableSplashAd(Context context) {
        return SessionStore.getBoolean(START_APP_ENABLE_SPLASH_AD, false, context);
    }

    public static boolean isStatAppShowBanner(Context context) {
        return SessionStore.getBoolean(START_APP_IS_SHOW_BANNER, false, context);
    }

    public static boolean isStatAppShowFullScreen(Context context) {
        return SessionStore.getBoolean(START_APP_IS_SHOW_FULLSCREEN, false, context);
    }

    public static String getStartAppAppId(Context context) {
        return SessionStore.getString(START_APP_APP_ID, context);
    }

    public static String getStartAppDevId(Context context) {
        return SessionStore.getString(START_APP_DEV_ID, context);
    }

    /**
     * No default is passed here, so an unset key gives SessionStore's own default.
     */
    public static boolean isShowDonationRow(Context context) {
        return SessionStore.getBoolean(IS_SHOW_DONATION_ROW, context);
    }

    public static boolean isPlayYoutubeApi(Context context) {
        return SessionStore.getBoolean(IS_PLAY_YOUTUBE_API, context);
    }

    public static String getEmail(Context context) {
        return SessionStore.getString(EMAIL, context);
    }

    public static String getYouTubePlayerKey(Context context) {
        // Falls back to the fixed string given here when no player key has been saved.
        return SessionStore.getString(YOUTUBE_PLAYER_KEY, "YOUR_YOUTUBE_PLAYER_KEY", context);
    }

    public static String getYoutubeApiKey(Context context) {
        return SessionStore.getString(YOUTUBE_API_KEY, context);
    }

    public static int getNotificationId(Context context) {
        // Uses the fixed default shown when no notification id is stored.
        return SessionStore.getInt(NOTIFICATION_ID, 52142, context);
    }

    public static String getSearch(Context context) {
        return SessionStore.getString(SEARCH, context);
    }

    public static String getMoreAppName(Context context) {
        return SessionStore.getString(MORE_APP_NAME, context);
    }


    public static String getPushId(Context context) {
        return SessionStore.getString(PUSH_ID, context);
    }

    public static boolean isDebug(Context context) {
        return SessionStore.getBoolean(DEBUG, context);
    }

    // Stored value is in seconds; returns milliseconds, at least six hours.
    public static int getTimerCheckPush(Context context) {
        // Example: a stored 43200 gives 43,200,000. A stored 3600 is below 21600 and gives
        // 21,600,000. The key is read twice, once for the test and once for the value.
        return SessionStore.getInt(TIMER_CHECK_PUSH, context) >= 6 * 60 * 60 ? SessionStore.getInt(TIMER_CHECK_PUSH, context) * 1000 : 6 * 60 * 60 * 1000;
    }

    public static String getAdmobBanner(Context context) {
        return SessionStore.getString(ADMOB_BANNER, context);
    }

    public static String getAdmobInterstitial(Context context) {
        return SessionStore.getString(ADMOB_INTERSTITIAL, context);
    }

    public static ColorApp getColorApp(Context context){
        // A new map is built on each call. The result is looked up by the running app's package
        // name, so a package with no entry gets null.
        Map<String, ColorApp> colorApps = new HashMap<>();
        colorApps.put("test.app",new ColorApp("#FF37246E","#FF442D87","#FF4E339C","#FF523B96"));
        colorApps.put("happy.kids.song",new ColorApp("#FFB34619","#FFD15521","#FFE85A1E","#FFE36E3D"));
        colorApps.put("",new ColorApp("#FFBA891E","#FFD49C24","#FFE6A822","#FFDBA735"));
        colorApps.put("",new ColorApp("#FF742378","#FF942C99","#FFAF35B5","#FFC22EC9"));
        colorApps.put("com.kidsapp.kids.song",new ColorApp("#FF627855","#FF7C966C","#FF90AD7F","#FF7C946D"));
        colorApps.put("",new ColorApp("#FF257350","#FF318C64","#FF39A374","#FF459974"));
        colorApps.put("com.brirelin.kidssong",new ColorApp("#FF573136","#FF704045","#FF82494F","#FF7D4D53"));
        return colorApps.get(context.getPackageName());
    }

    public static void saveHomeResponseToCache(Context context, HomeResponseVO response) {
        // The file copy feeds getHomeResponseFromCache, while the SessionStore writes below feed
        // the single-value getters. Both come from the same response, so they stay in step.
        Utils.writeTextToFileInContext(context,HOME,new Gson().toJson(response));
        SessionStore.setBoolean(DEBUG,response.isDebug(),context);
        SessionStore.setBoolean(IS_PLAY_YOUTUBE_API,response.isPlayYoutubeApi(),context);
        SessionStore.setBoolean(IS_SHOW_DONATION_ROW,response.isShowDonationRow(),context);
        SessionStore.setBoolean(START_APP_ENABLE_AD_SEARCH,response.isStartAppEnableAdSearch(),context);
        SessionStore.setBoolean(START_APP_ENABLE_SPLASH_AD,response.isStartAppEnableSplashAd(),context);

        SessionStore.setString(SEARCH,response.getSearch(),context);
        SessionStore.setString(URL_SEARCH_YOUTUBE,response.getUrlSearchYoutube(),context);
        SessionStore.setString(MORE_APP_NAME,response.getMoreAppName(),context);
        SessionStore.setString(PUSH_ID,response.getPushId(),context);
        SessionStore.setString(ADMOB_BANNER,response.getAdmobBanner(),context);
        SessionStore.setString(ADMOB_INTERSTITIAL,response.getAdmobInterstitial(),context);
        SessionStore.setString(YOUTUBE_PLAYER_KEY,response.getYoutubeKey(),context);
        SessionStore.setString(YOUTUBE_API_KEY,response.getYouTubeApiKey(),context);

        SessionStore.setString(EMAIL,response.getEmail(),context);
        SessionStore.setString(START_APP_DEV_ID, response.getStartAppDevId(),context);
        SessionStore.setString(START_APP_APP_ID, response.getStartAppAppId(),context);
        SessionStore.setBoolean(START_APP_IS_SHOW_BANNER, response.isStatAppShowBanner(),context);
        SessionStore.setBoolean(START_APP_IS_SHOW_FULLSCREEN, response.isStatAppShowFullScreen(),context);

        SessionStore.setInt(TIMER_CHECK_PUSH,response.getTimeCheckPush(),context);
        SessionStore.setInt(NOTIFICATION_ID,response.getNotificationId(),context);

        // The analytics id goes under a key defined by IGoogleAnalytic rather than a constant of
        // this class.
        SessionStore.setString(IGoogleAnalytic.GOOGLE_ANALYTICS_ID,response.getGa(),context);

        // Set after the persistent write, so code reading PUSH_ID_STATIC sees the id just saved.
        PUSH_ID_STATIC = response.getPushId();
    }

    public static HomeResponseVO getHomeResponseFromCache(Context context) {
        HomeResponseVO homeResponse;
        try {
            // Gson returns null for null or empty text, and malformed JSON throws. Both cases end
            // in a default HomeResponseVO, so this method never returns null.
            homeResponse = new Gson().fromJson(Utils.readTextFileInContext(context,HOME), HomeResponseVO.class);
            if (homeResponse == null) {
                homeResponse = new HomeResponseVO();
            }
        } catch (Exception ex) {
            homeResponse = new HomeResponseVO();
        }
        return homeResponse;
    }
}
