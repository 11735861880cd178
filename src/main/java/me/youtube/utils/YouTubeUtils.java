/*
 * Copies one page of a YouTube Data API video list response into the program's own
 * VideoSearchResponse. It copies the page token and the paging counts, then builds one VideoItem
 * for each Video. Each item gets fields from the video's snippet, content details, status and
 * statistics. The duration is turned into clock text by YouTubeDurationUtils.
 */
package me.youtube.utils;

import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoListResponse;

import me.youtube.model.VideoItem;
import me.youtube.model.VideoSearchResponse;

public class YouTubeUtils {
	
	public static VideoSearchResponse getVideos(VideoListResponse videoListResponse) {
		
		// A null response gives null back, not an empty result.
		VideoSearchResponse videoSearchResponse = null;
		if ( videoListResponse != null ) {
			
			videoSearchResponse = new VideoSearchResponse();
			videoSearchResponse.setNextPageToken(videoListResponse.getNextPageToken());
			// These setters go through the page info object returned by getPageInfo, so they rely
			// on VideoSearchResponse creating it beforehand; the same holds for the item's
			// thumbnail, content detail, status and statistic objects.
			videoSearchResponse.getPageInfo().setResultsPerPage(videoListResponse.getPageInfo().getResultsPerPage());
			videoSearchResponse.getPageInfo().setTotalResults(videoListResponse.getPageInfo().getTotalResults());
			
			for ( Video obj : videoListResponse.getItems() ) {
				
				VideoItem videoItem = new VideoItem();
				videoItem.setTitle(obj.getSnippet().getTitle());
				// The description is always left empty here.
				videoItem.setDescription("");
				videoItem.setId(obj.getId());
				// Keeps only the first ten characters of the publish timestamp text, the calendar
				// date, for example "2020-01-31".
				videoItem.setPublishedDate(obj.getSnippet().getPublishedAt().toString().substring(0, 10));
				
				videoItem.getThumbnail().setDefaultUrl(obj.getSnippet().getThumbnails().getDefault().getUrl());
				videoItem.getThumbnail().setMediumUrl(obj.getSnippet().getThumbnails().getMedium().getUrl());
				videoItem.getThumbnail().setHighUrl(obj.getSnippet().getThumbnails().getHigh().getUrl());

				videoItem.getContentDetail().setDefinition(obj.getContentDetails().getDefinition());
				videoItem.getContentDetail().setDimension(obj.getContentDetails().getDimension());
				// A duration that cannot be parsed is stored as an empty string.
				videoItem.getContentDetail().setDuration(YouTubeDurationUtils.convertYouTubeDuration(obj.getContentDetails().getDuration()));
				videoItem.getContentDetail().setLicensedContent(obj.getContentDetails().getLicensedContent());

				videoItem.getStatus().setEmbeddable(obj.getStatus().getEmbeddable());
				videoItem.getStatus().setLicense(obj.getStatus().getLicense());
				videoItem.getStatus().setPrivacyStatus(obj.getStatus().getPrivacyStatus());
				videoItem.getStatus().setPublicStatsViewable(obj.getStatus().getPublicStatsViewable());
				videoItem.getStatus().setUploadStatus(obj.getStatus().getUploadStatus());

				videoItem.getStatistic().setViewCount(obj.getStatistics().getViewCount().toString());

				// Items are added in the same order as the response lists them.
				videoSearchResponse.getItems().add(videoItem);
			
			}
			
		}	
		
		return videoSearchResponse;
		
	}	
	
}
