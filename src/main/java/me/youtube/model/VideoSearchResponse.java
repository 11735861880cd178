package me.youtube.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of videos with the token of the next page; pageInfo and items are never null, and
 * items can grow (load more appends to it).
 */
public class VideoSearchResponse implements Serializable {

	private static final long serialVersionUID = -3167342117593612014L;

	/**
	 * Starts null, unlike the other fields, so callers must check it before asking for another
	 * page.
	 */
	private String nextPageToken;
	private PageInfo pageInfo = new PageInfo();
	private List<VideoItem> items = new ArrayList<VideoItem>();

	public String getNextPageToken() {
		return nextPageToken;
	}

	public void setNextPageToken(String nextPageToken) {
		this.nextPageToken = nextPageToken;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public List<VideoItem> getItems() {
		return items;
	}

	public static class PageInfo implements Serializable {
		private static final long serialVersionUID = 5930211712370954123L;

		/**
		 * Integer rather than int, so both counts can be null when unset.
		 */
		private Integer resultsPerPage;
		private Integer totalResults;

		public void setResultsPerPage(Integer resultsPerPage) {
			this.resultsPerPage = resultsPerPage;
		}

		public void setTotalResults(Integer totalResults) {
			this.totalResults = totalResults;
		}
	}
}
