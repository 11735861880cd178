/*
 * A serializable value object for one video, split into four nested parts: thumbnail URLs, content
 * details, status and statistics. Strings start as "". Only some fields have getters; the others
 * are written by setters and come back out only through serialization. The nested parts are filled
 * in place through their getters, e.g. item.getThumbnail().setMediumUrl(url).
 */
package me.youtube.model;

import java.io.Serializable;

/**
 * One video as the lists show it and the DAOs cache it; the nested parts are never null.
 */
public class VideoItem implements Serializable {

	private static final long serialVersionUID = 4415923372165204419L;

	private String id = "";
	private String title = "";
	private String description = "";
	private String publishedDate = "";
	/**
	 * The four parts have getters but no setters, so the same instances stay with the item for its
	 * whole life.
	 */
	private Thumbnail thumbnail = new Thumbnail();
	private ContentDetail contentDetail = new ContentDetail();
	private Status status = new Status();
	private Statistic statistic = new Statistic();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPublishedDate() {
		return publishedDate;
	}

	public void setPublishedDate(String publishedDate) {
		this.publishedDate = publishedDate;
	}

	public Thumbnail getThumbnail() {
		return thumbnail;
	}

	public ContentDetail getContentDetail() {
		return contentDetail;
	}

	public Status getStatus() {
		return status;
	}

	public Statistic getStatistic() {
		return statistic;
	}

	public static class Thumbnail implements Serializable {
		private static final long serialVersionUID = -2125476381529307651L;

		/**
		 * Three thumbnail URL sizes can be stored, but only the medium one has a getter.
		 */
		private String defaultUrl = "";
		private String mediumUrl = "";
		private String highUrl = "";

		public void setDefaultUrl(String defaultUrl) {
			this.defaultUrl = defaultUrl;
		}

		public String getMediumUrl() {
			return mediumUrl;
		}

		public void setMediumUrl(String mediumUrl) {
			this.mediumUrl = mediumUrl;
		}

		public void setHighUrl(String highUrl) {
			this.highUrl = highUrl;
		}
	}

	public static class ContentDetail implements Serializable {
		private static final long serialVersionUID = 2283474962733592185L;

		private String definition = "";
		private String dimension = "";
		/**
		 * ISO 8601, as the API gives it, e.g. "PT3M25S".
		 */
		private String duration = "";
		/**
		 * Boolean objects, here and in Status, stay null until set, which keeps "not given" apart
		 * from false.
		 */
		private Boolean licensedContent;

		public void setDefinition(String definition) {
			this.definition = definition;
		}

		public void setDimension(String dimension) {
			this.dimension = dimension;
		}

		public String getDuration() {
			return duration;
		}

		public void setDuration(String duration) {
			this.duration = duration;
		}

		public void setLicensedContent(Boolean licensedContent) {
			this.licensedContent = licensedContent;
		}
	}

	public static class Status implements Serializable {
		private static final long serialVersionUID = -5874326097134539846L;

		private Boolean embeddable;
		private String license = "";
		private String privacyStatus = "";
		private Boolean publicStatsViewable;
		private String uploadStatus = "";

		public void setEmbeddable(Boolean embeddable) {
			this.embeddable = embeddable;
		}

		public void setLicense(String license) {
			this.license = license;
		}

		public void setPrivacyStatus(String privacyStatus) {
			this.privacyStatus = privacyStatus;
		}

		public void setPublicStatsViewable(Boolean publicStatsViewable) {
			this.publicStatsViewable = publicStatsViewable;
		}

		public void setUploadStatus(String uploadStatus) {
			this.uploadStatus = uploadStatus;
		}
	}

	public static class Statistic implements Serializable {
		private static final long serialVersionUID = 7330954418617271095L;

		/**
		 * The view count is kept as text, so any numeric comparison or formatting needs a parse
		 * first.
		 */
		private String viewCount = "";

		public String getViewCount() {
			return viewCount;
		}

		public void setViewCount(String viewCount) {
			this.viewCount = viewCount;
		}
	}
}
