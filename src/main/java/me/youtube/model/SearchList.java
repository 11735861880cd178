/*
 * Holds the state of one page of search results: the IDs of the videos found and the tokens for
 * the next and previous pages. Both tokens start as empty strings and the ID list starts empty
 * rather than null.
 */
package me.youtube.model;

import java.util.ArrayList;
import java.util.List;

public class SearchList {
	
	private String nextPageToken = "";
	private String prevPageToken = "";
	private List<String> videosIds = new ArrayList<>();
	
	
	public String getNextPageToken() {
		return nextPageToken;
	}
	public void setNextPageToken(String nextPageToken) {
		this.nextPageToken = nextPageToken;
	}
	public List<String> getVideosIds() {
		return videosIds;
	}
	/**
	 * Appends one ID rather than replacing the list, and first creates a new list if setVideosIds
	 * was given null.
	 */
	public void setVideoId(String videoId) {
		if ( this.videosIds == null ) {
			this.videosIds = new ArrayList<>();
		}
		this.videosIds.add(videoId);
	}
	/**
	 * Stores the caller's list itself, so later setVideoId calls add to that same list.
	 */
	public void setVideosIds(List<String> videosIds) {
		this.videosIds = videosIds;
	}
	public String getPrevPageToken() {
		return prevPageToken;
	}
	public void setPrevPageToken(String prevPageToken) {
		this.prevPageToken = prevPageToken;
	}
	
	
}
