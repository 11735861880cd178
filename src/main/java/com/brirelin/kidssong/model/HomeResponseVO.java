/*
 * Models the home configuration response: an update notice, numeric and boolean settings, ad and
 * push identifiers, API keys, donation links and a nested video search result. Every field starts
 * with a value, so a Gson parse that omits a key leaves that default in place, and toString writes
 * the whole object back to JSON. No field carries @SerializedName, so the JSON keys are the Java
 * field names, such as isShowBanner, rather than the accessor names.
 */
package com.brirelin.kidssong.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.youtube.model.VideoSearchResponse;

public class HomeResponseVO implements Serializable{

	private static final long serialVersionUID = 1846041042196680089L;
	
	/**
	 * Starts as an empty CheckAppVO, so getCheckApp() returns an object even when the response has
	 * no checkApp key.
	 */
	private CheckAppVO checkApp = new CheckAppVO();
	private int nbRate = 10;
	private boolean debug = false;
	private boolean isPlayYoutubeApi = true;
	private boolean isShowDonationRow = true;//show Donation row
	/**
	 * The default is 43200, the product 12 * 60 * 60.
	 */
	private int timeCheckPush = 12 * 60 * 60;
	//start app
	private String startAppAppId = "";
	private String startAppDevId = "";
	private boolean startAppEnableAdSearch = true;
	private boolean startAppEnableSplashAd = true;
	private boolean isShowBanner = false;
	private boolean isShowFullScreen = false;
	private String urlSearchYoutube = "";
	
	private String admobId = "";
	private String admobBanner = "";
	private String admobInterstitial = "";
	private String pushId = "";
	private String youtubeKey = "";
	private String youTubeApiKey = "";
	private String email = "";
	private String ga = "";
	private String search = "";
	private String moreAppName = "";
	private int notificationId = 1421415;
	
	/**
	 * Starts empty, so the donation dialog's loop over getPaypal() runs zero times when the
	 * response has no paypal key.
	 */
	private List<PaypalVO> paypal = new ArrayList<PaypalVO>();
	
	/**
	 * Starts as an empty VideoSearchResponse, so the getter has an object to return when the key
	 * is absent.
	 */
	private VideoSearchResponse videoSearchResponse = new VideoSearchResponse();
	
	public String getYouTubeApiKey() {
		return youTubeApiKey;
	}
	
	public void setYouTubeApiKey(String youTubeApiKey) {
		this.youTubeApiKey = youTubeApiKey;
	}
	
	/**
	 * Reads the isShowBanner field; Gson matches the JSON key isShowBanner to this field whatever
	 * the accessor is called.
	 */
	public boolean isStatAppShowBanner() {
		return isShowBanner;
	}
	
	public void setShowBanner(boolean isShowBanner) {
		this.isShowBanner = isShowBanner;
	}
	
	public boolean isStatAppShowFullScreen() {
		return isShowFullScreen;
	}
	
	public void setShowFullScreen(boolean isShowFullScreen) {
		this.isShowFullScreen = isShowFullScreen;
	}
	
	public String getAdmobBanner() {
		return admobBanner;
	}
	
	public void setAdmobBanner(String admobBanner) {
		this.admobBanner = admobBanner;
	}
	
	public String getAdmobInterstitial() {
		return admobInterstitial;
	}
	
	public void setAdmobInterstitial(String admobInterstitial) {
		this.admobInterstitial = admobInterstitial;
	}
	
	public String getUrlSearchYoutube() {
		return urlSearchYoutube;
	}
	
	public void setUrlSearchYoutube(String urlSearchYoutube) {
		this.urlSearchYoutube = urlSearchYoutube;
	}
	
	public boolean isStartAppEnableSplashAd() {
		return startAppEnableSplashAd;
	}
	
	public void setStartAppEnableSplashAd(boolean startAppEnableSplashAd) {
		this.startAppEnableSplashAd = startAppEnableSplashAd;
	}

	public boolean isStartAppEnableAdSearch() {
		return startAppEnableAdSearch;
	}

	public void setStartAppEnableAdSearch(boolean startAppEnableAdSearch) {
		this.startAppEnableAdSearch = startAppEnableAdSearch;
	}

	public String getStartAppAppId() {
		return startAppAppId;
	}

	public void setStartAppAppId(String startAppAppId) {
		this.startAppAppId = startAppAppId;
	}

	public String getStartAppDevId() {
		return startAppDevId;
	}

	public void setStartAppDevId(String startAppDevId) {
		this.startAppDevId = startAppDevId;
	}

	public boolean isShowDonationRow() {
		return isShowDonationRow;
	}

	public void setShowDonationRow(boolean isShowDonationRow) {
		this.isShowDonationRow = isShowDonationRow;
	}

	public boolean isPlayYoutubeApi() {
		return isPlayYoutubeApi;
	}
	
	public void setPlayYoutubeApi(boolean isPlayYoutubeApi) {
		this.isPlayYoutubeApi = isPlayYoutubeApi;
	}
	
	public String getEmail() {
		return email;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	public VideoSearchResponse getVideoSearchResponse() {
		return videoSearchResponse;
	}
	
	public void setVideoSearchResponse(VideoSearchResponse videoSearchResponse) {
		this.videoSearchResponse = videoSearchResponse;
	}
	
	public String getYoutubeKey() {
		return youtubeKey;
	}
	
	public void setYoutubeKey(String youtubeKey) {
		this.youtubeKey = youtubeKey;
	}
	
	public int getNotificationId() {
		return notificationId;
	}
	
	public void setNotificationId(int notificationId) {
		this.notificationId = notificationId;
	}
	
	public String getSearch() {
		return search;
	}
	
	public void setSearch(String search) {
		this.search = search;
	}

	public String getMoreAppName() {
		return moreAppName;
	}

	public void setMoreAppName(String moreAppName) {
		this.moreAppName = moreAppName;
	}

	public CheckAppVO getCheckApp() {
		return checkApp;
	}

	public void setCheckApp(CheckAppVO checkApp) {
		this.checkApp = checkApp;
	}

	public int getNbRate() {
		// A stored 0 reads as 10, so a response with nbRate 0 or without the key gives 10, nbRate
		// 5 gives 5, and negative values pass through unchanged.
		return nbRate == 0 ? 10 : nbRate;
	}

	public void setNbRate(int nbRate) {
		this.nbRate = nbRate;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public int getTimeCheckPush() {
		return timeCheckPush;
	}
	
	public void setTimeCheckPush(int timeCheckPush) {
		this.timeCheckPush = timeCheckPush;
	}

	public String getAdmobId() {
		return admobId;
	}

	public void setAdmobId(String admobId) {
		this.admobId = admobId;
	}
	
	public String getPushId() {
		return pushId;
	}
	
	public void setPushId(String pushId) {
		this.pushId = pushId;
	}

	public String getGa() {
		return ga;
	}

	public void setGa(String ga) {
		this.ga = ga;
	}

	public List<PaypalVO> getPaypal() {
		return paypal;
	}

	/**
	 * Passing null replaces the empty default list, and getPaypal() then returns null.
	 */
	public void setPaypal(List<PaypalVO> paypal) {
		this.paypal = paypal;
	}
	
	@Override
	public String toString() {
		// Creates a new Gson on each call and serialises every field, including the nested
		// CheckAppVO under its short keys and the video search response.
		return new Gson().toJson(this);
	}
	
}
