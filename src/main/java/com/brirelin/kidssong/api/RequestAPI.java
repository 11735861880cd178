/*
 * Calls the project's backend endpoints and a YouTube search, returning the app's own model
 * objects. The search methods convert the YouTube client's VideoListResponse into a
 * VideoSearchResponse, copying paging info and, for each video, its snippet, thumbnails, content
 * details, status and view count. register and fav send a request and ignore the reply.
 * getHomeData parses the home JSON and turns any exception, or a null parse, into a
 * ResponseHomePage carrying an error message.
 */
package com.brirelin.kidssong.api;

import android.content.Context;

import com.pritator.api.API;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoListResponse;
import com.google.gson.Gson;
import com.brirelin.kidssong.model.request.RequestFavorite;
import com.brirelin.kidssong.model.request.RequestHomePage;
import com.brirelin.kidssong.model.response.ResponseHomePage;

import me.youtube.api.YouTubeAPI;
import me.youtube.model.VideoItem;
import me.youtube.model.VideoSearchResponse;

public class RequestAPI extends API {

	public static VideoSearchResponse searchVideo(String youtubeKey, String query) {
		VideoListResponse listResponse = YouTubeAPI.searchVideo(youtubeKey, query);
		return getVideos(listResponse);
	}

	/**
	 * Paged variant: asks for up to 50 results from the page named by pageToken, which comes from
	 * an earlier response's nextPageToken.
	 */
	public static VideoSearchResponse searchVideo(String youtubeKey, String query, String pageToken) {

		VideoListResponse listResponse = YouTubeAPI.searchVideo(youtubeKey, query, pageToken, 50L);
		return getVideos(listResponse);
	}

	private static VideoSearchResponse getVideos(VideoListResponse listResponse) {
		VideoSearchResponse response = null;
		// A null list response yields null here, not an empty result.
		if (listResponse != null) {

			response = new VideoSearchResponse();
			response.setNextPageToken(listResponse.getNextPageToken());
			response.getPageInfo().setResultsPerPage(listResponse.getPageInfo().getResultsPerPage());
			response.getPageInfo().setTotalResults(listResponse.getPageInfo().getTotalResults());

			for (Video obj : listResponse.getItems()) {
				VideoItem item = new VideoItem();
				item.setTitle(obj.getSnippet().getTitle());
				// Descriptions are left empty rather than copied from the snippet.
				item.setDescription("");
				item.setId(obj.getId());
				// keep only the date part of the timestamp
				item.setPublishedDate(obj.getSnippet().getPublishedAt().toString().substring(0, 10));
				item.getThumbnail().setDefaultUrl(obj.getSnippet().getThumbnails().getDefault().getUrl());
				item.getThumbnail().setMediumUrl(obj.getSnippet().getThumbnails().getMedium().getUrl());
				item.getThumbnail().setHighUrl(obj.getSnippet().getThumbnails().getHigh().getUrl());

				item.getContentDetail().setDefinition(obj.getContentDetails().getDefinition());
				item.getContentDetail().setDimension(obj.getContentDetails().getDimension());
				item.getContentDetail().setDuration(obj.getContentDetails().getDuration());
				item.getContentDetail().setLicensedContent(obj.getContentDetails().getLicensedContent());

				item.getStatus().setEmbeddable(obj.getStatus().getEmbeddable());
				item.getStatus().setLicense(obj.getStatus().getLicense());
				item.getStatus().setPrivacyStatus(obj.getStatus().getPrivacyStatus());
				item.getStatus().setPublicStatsViewable(obj.getStatus().getPublicStatsViewable());
				item.getStatus().setUploadStatus(obj.getStatus().getUploadStatus());

				// Stored as the number's text, for example "12345".
				item.getStatistic().setViewCount(obj.getStatistics().getViewCount().toString());

				response.getItems().add(item);
			}
		}
		return response;
	}

	public boolean register(Context context) {
		RequestHomePage request = new RequestHomePage(context);
		String url = "https://tubeapp-server.example/tubeapp/api/v1/register";
		// The reply body is discarded. ServerUtilities.register counts a normal return as success
		// and retries only when this call throws.
		getResponseJson(url, request);
		return true;
	}

	public boolean fav(RequestFavorite request) {
		String url = "https://tubeapp-server.example/tubeapp/api/v1/fav";
		// As with register, the reply is not inspected.
		getResponseJson(url, request);
		return true;
	}

	public ResponseHomePage getHomeData(Context context) {

		ResponseHomePage response = null;

		try {
			String url = "https://tubeapp-server.example/tubeapp/api/v1/home";
			String strResponse = getResponseJson(url, new RequestHomePage(context));

			Gson gson = new Gson();
			// Gson maps the JSON fields onto ResponseHomePage; a body it cannot parse throws and
			// is caught below.
			response = gson.fromJson(strResponse, ResponseHomePage.class);

			// an empty body parses to null
			if (response == null) {
				response = new ResponseHomePage();
				response.setExceptionError("Error :: null pointer exception");
			}

		} catch (Exception e) {
			// Any failure, from the network call or from parsing, becomes a response whose error
			// text is the exception's toString. Callers check that field instead of catching.
			response = new ResponseHomePage();
			response.setExceptionError(e.toString());
		}

		return response;
	}
}
