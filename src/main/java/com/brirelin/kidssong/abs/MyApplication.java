package com.brirelin.kidssong.abs;

import android.content.Context;

import com.brirelin.kidssong.datasource.HomePageDAO;
import com.brirelin.kidssong.model.ColorApp;
import com.brirelin.kidssong.model.HomeResponseVO;

import java.text.DecimalFormat;

import me.youtube.model.VideoItem;
import me.youtube.model.VideoSearchResponse;

import org.acra.ACRA;
import org.apache.commons.lang3.StringUtils;

public class MyApplication extends com.pritator.MyApplication {

	public static ColorApp colorApp = null;



	private static VideoSearchResponse videoListResponse = null;

	/**
	 * get responseListYoutubeVideo, falling back to the cached home page
	 * 
	 * @param context
	 */
	public static VideoSearchResponse getResponseListYoutubeVideo(Context context) {
		// A null, item-less or empty list counts as missing and is refilled from the cached home
		// page.
		if (videoListResponse == null || videoListResponse.getItems() == null || videoListResponse.getItems().size() == 0) {
			HomeResponseVO homePage = HomePageDAO.getHomeResponseFromCache(context);
			setVideoListResponse(homePage.getVideoSearchResponse());
		}

		return videoListResponse;
	}

	public static void setVideoListResponse(VideoSearchResponse videoListResponse) {
		MyApplication.videoListResponse = videoListResponse;
	}


	/**
	 * append loaded videos to the current list and update the next page token
	 * 
	 * @param context
	 * @param newListYoutubeVideo
	 */
	public static void addLoadMore(Context context, VideoSearchResponse newListYoutubeVideo) {
		// Changes the shared cached list in place. newListYoutubeVideo and its item list must be
		// non-null.
		VideoSearchResponse videoResponse = getResponseListYoutubeVideo(context);

		for (VideoItem videoItem : newListYoutubeVideo.getItems()) {
			videoResponse.getItems().add(videoItem);
		}

		// The new page's token always replaces the old one, even when it is null.
		videoResponse.setNextPageToken(newListYoutubeVideo.getNextPageToken());

	}

	@Override
	public void onCreate() {
		super.onCreate();

		colorApp = HomePageDAO.getColorApp(this);

		if (HomePageDAO.isDebug(this)) {
			// Crash reporting starts only when HomePageDAO.isDebug is true.
			ACRA.init(this);
		}
	}

	/**
	 * convert number to number format
	 * 
	 * @param number
	 * @return String number format
	 */
	public static String convertNumberToDecimalFormat(long number) {

		// 1234567 gives "1,234,567", with the default locale's grouping separator.
		DecimalFormat formatter = new DecimalFormat("###,###,###");
		return formatter.format(number);
	}

	/**
	 * convert number to number format
	 * 
	 * @param string
	 * @return String number format, empty if not a number
	 */
	public static String convertNumberToDecimalFormat(String string) {
		String result = "";
		try {
			// A null or non-numeric string makes Long.valueOf throw, so the result stays "".
			result = convertNumberToDecimalFormat(Long.valueOf(string));
			
		} catch (Exception e) {
			
		}
		
		
		return result;
	}

	
	/*
	 * seconds to hh:mm:ss
	 */
	public static String convertDurationToString(int duration){
		// 3725 seconds gives "01:02:05". Hours are not capped, so 360000 gives "100:00:00".
		Integer hour = duration/3600;
		Integer minute = (duration % 3600)/60;
		Integer second = (duration % 3600) % 60;
		
		String result = ( StringUtils.length(hour.toString()) == 1 ? "0" + hour.toString() : hour.toString() ) + ":" + ( StringUtils.length(minute.toString()) == 1 ? "0" + minute.toString() : minute.toString() )  + ":"  + ( StringUtils.length(second.toString()) == 1 ? "0" + second.toString() : second.toString() ) ;
		
		return result;
	}
	
	
	
	

}
