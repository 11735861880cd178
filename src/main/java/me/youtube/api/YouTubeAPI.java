/*
 * Wraps the YouTube Data API Java client. searchVideo runs a search.list request to get video ids
 * for a query, then a videos.list request for those ids with full details, and copies the search's
 * next page token into the result. Overloads fill in defaults: 50 results, no page token and the
 * "snippet" part. Each request builds a fresh YouTube client with an empty request initializer,
 * sending only the API key. Any exception is logged and turned into null, so callers must check
 * for null.
 */
package me.youtube.api;

import android.util.Log;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.util.Joiner;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.VideoListResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.youtube.model.SearchList;

public class YouTubeAPI {

	private static final String TAG = "YouTubeAPI";
	/**
	 * Default page size for both the search and the video detail lookup.
	 */
	public static final long NUMBER_OF_VIDEOS = 50;
	/**
	 * Parts asked for per video in the detail lookup; search requests use the snippet part only.
	 */
	public static final String PROPERTY_VIDEO = "snippet,contentDetails,statistics,status";
	public static final String PROPERTY_SEARCH_VIDEO = "snippet";

	// ---------------------------------------------//
	// -------------------- getVideos --------------//
	// ---------------------------------------------//
	
	public static VideoListResponse getVideos(String youtubeKey, String ...videoIds) {
		// An empty argument list gives an empty list, which joins to an empty id parameter.
		List<String> listIds = new ArrayList<String>();
		for (String id : videoIds) {
			listIds.add(id);
		}
		
		return getVideos(youtubeKey, listIds);
	}

	public static VideoListResponse getVideos(String youtubeKey, List<String> listIds) {
		try {
			// The initializer adds nothing to requests; access is granted only by the key set on
			// each request.
			YouTube youtube = new YouTube.Builder(Auth.HTTP_TRANSPORT, Auth.JSON_FACTORY, new HttpRequestInitializer() {
				@Override
				public void initialize(HttpRequest request) throws IOException {}
			}).build();

			// Ids are comma-joined, e.g. ["a", "b"] becomes "a,b".
			String ids =  Joiner.on(',').join(listIds);
			Log.i(TAG, "ids : " + ids);
			
			YouTube.Videos.List searchList = youtube.videos().list(PROPERTY_VIDEO);
			searchList.setKey(youtubeKey);
			searchList.setId(ids);
			searchList.setMaxResults(NUMBER_OF_VIDEOS);

			long t1 = System.currentTimeMillis();
			VideoListResponse videoListResponse = searchList.execute();
			long t2 = System.currentTimeMillis();
			Log.i(TAG, "getVideos Time : " + (t2 - t1));

			return videoListResponse;
		} catch (Exception e) {
			Log.i(TAG, "Error : " + e.toString());
			return null;
		}
	}

	// ---------------------------------------------//
	// ----------------- searchVideo ----------------//
	// ---------------------------------------------//
	
	public static VideoListResponse searchVideo(String youtubeKey, String query) {
		// Every public overload passes a null page token or the given one on to the five-argument
		// form, filling in 50 and "snippet" where absent.
		return searchVideo(youtubeKey, query, NUMBER_OF_VIDEOS, null, PROPERTY_SEARCH_VIDEO);
	}
	
	public static VideoListResponse searchVideo(String youtubeKey, String query, String propertyVideo) {
		return searchVideo(youtubeKey, query, NUMBER_OF_VIDEOS, null, propertyVideo);
	}
	
	public static VideoListResponse searchVideo(String youtubeKey, String query, long NumberOfVideos) {
		return searchVideo(youtubeKey, query, NumberOfVideos, null, PROPERTY_SEARCH_VIDEO);
	}
	
	public static VideoListResponse searchVideo(String youtubeKey, String query, long NumberOfVideos, String propertyVideo) {
		return searchVideo(youtubeKey, query, NumberOfVideos, null, propertyVideo);
	}
	
	public static VideoListResponse searchVideo(String youtubeKey, String query, String pageToken, String propertyVideo) {
		return searchVideo(youtubeKey, query, NUMBER_OF_VIDEOS, pageToken, propertyVideo);
	}
	
	public static VideoListResponse searchVideo(String youtubeKey, String query, String pageToken, long NumberOfVideos) {
		return searchVideo(youtubeKey, query, NumberOfVideos, pageToken, PROPERTY_SEARCH_VIDEO);
	}

	/**
	 * Two calls in sequence: search for ids, then fetch details; a null from either step gives
	 * null here.
	 */
	public static VideoListResponse searchVideo(String youtubeKey, String query, long NumberOfVideos, String pageToken, String propertyVideo) {
		SearchListResponse searchListResponse = search(youtubeKey, query, NumberOfVideos, pageToken, propertyVideo);
		VideoListResponse videoListResponse = null;

		if (searchListResponse != null) {
			SearchList searchList = new SearchList();
			// The page tokens are copied into SearchList; the next one is carried into the result,
			// since the videos.list response has none.
			searchList.setNextPageToken(searchListResponse.getNextPageToken());
			searchList.setPrevPageToken(searchListResponse.getPrevPageToken());

			for (SearchResult result : searchListResponse.getItems()) {
				// setVideoId is called once per search item, and getVideosIds then supplies the id
				// list for the detail lookup.
				searchList.setVideoId(result.getId().getVideoId());
			}

			videoListResponse = getVideos(youtubeKey, searchList.getVideosIds());
			// The videos.list response has no search paging, so the search's next token is written
			// into it for the caller to request the following page.
			if (videoListResponse != null) {
				videoListResponse.setNextPageToken(searchList.getNextPageToken());
			}
		}

		return videoListResponse;
	}

	// ---------------------------------------------//
	// ---------------- search --------------------//
	// ---------------------------------------------//
	
	private static SearchListResponse search(String youtubeKey, String query) {
		return search(youtubeKey, query, NUMBER_OF_VIDEOS, null, PROPERTY_SEARCH_VIDEO);
	}
	
	private static SearchListResponse search(String youtubeKey, String query, String propertyVideo) {
		return search(youtubeKey, query, NUMBER_OF_VIDEOS, null, propertyVideo);
	}
	
	private static SearchListResponse search(String youtubeKey, String query, long NumberOfVideos) {
		return search(youtubeKey, query, NumberOfVideos, null, PROPERTY_SEARCH_VIDEO);
	}
	
	private static SearchListResponse search(String youtubeKey, String query, long NumberOfVideos, String propertyVideo) {
		return search(youtubeKey, query, NumberOfVideos, null, propertyVideo);
	}
	
	private static SearchListResponse search(String youtubeKey, String query, String pageToken, String propertyVideo) {
		return search(youtubeKey, query, NUMBER_OF_VIDEOS, pageToken, propertyVideo);
	}
	
	private static SearchListResponse search(String youtubeKey, String query, String pageToken, long NumberOfVideos) {
		return search(youtubeKey, query, NumberOfVideos, pageToken, PROPERTY_SEARCH_VIDEO);
	}

	private static SearchListResponse search(String youtubeKey, String query, long NumberOfVideos, String pageToken, String propertyVideo) {
		try {
			Log.i(TAG, "query : " + query);
			// A separate client is built for every call; no client is cached between requests.
			YouTube youtube = new YouTube.Builder(Auth.HTTP_TRANSPORT, Auth.JSON_FACTORY, new HttpRequestInitializer() {
				@Override
				public void initialize(HttpRequest request) throws IOException {}
			}).build();

			YouTube.Search.List searchList = youtube.search().list(propertyVideo);
			searchList.setKey(youtubeKey);
			searchList.setQ(query);
			// Restricting results to videos means each item's id carries a video id for the detail
			// lookup.
			searchList.setType("video");
			searchList.setMaxResults(NumberOfVideos);
			
			// A null token asks for the first page.
			if (pageToken != null) {
				searchList.setPageToken(pageToken);
			}

			long t1 = System.currentTimeMillis();
			SearchListResponse result = searchList.execute();
			long t2 = System.currentTimeMillis();
			Log.i(TAG, "Search Time : " + (t2 - t1));

			return result;
		} catch (Exception e) {
			Log.i(TAG, "Error : " + e.toString());
			return null;
		}
	}

	@SuppressWarnings("unused")
	private static String replaceStringSearch(String searchStr) {
		String textSearch = searchStr.replace(".", " ").replace("-", " ");
		textSearch = textSearch.replace("~", " ").replace("#", " ");
		textSearch = textSearch.replace("&", " ").replace("@", " ");
		textSearch = textSearch.replace("`", " ").replace("!", " ");
		textSearch = textSearch.replace("$", " ").replace("^", " ");
		textSearch = textSearch.replace("*", " ").replace("(", " ");
		textSearch = textSearch.replace(")", " ").replace("_", " ");
		textSearch = textSearch.replace("=", " ").replace(",", " ");
		textSearch = textSearch.replace("?", " ").replace(" ", "+");

		return textSearch;
	}
}
