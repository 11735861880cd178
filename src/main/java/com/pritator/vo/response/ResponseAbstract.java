/*
 * Common base for server responses read by Gson: a status code and message, an exception text and
 * a last-updated-comment number, with toString rendering the object back to JSON.
 */
package com.pritator.vo.response;

import com.google.gson.Gson;
import com.pritator.constant.IHTTP;

public abstract class ResponseAbstract {
	// field names are the JSON keys used by Gson
	private String $s = IHTTP.SERVER_ERROR;
	private String $m = "";
	private String exceptionError = "";
	private long lastUpdatedComment = 0;
	
	public String getExceptionError() {
		return exceptionError;
	}
	
	/**
	 * Returns this so the call can be chained after construction.
	 */
	public ResponseAbstract  setExceptionError(final String message) {
		this.exceptionError = message;
		return this;
	}
	
	
	
	public long getLastUpdatedComment() {
		return lastUpdatedComment;
	}

	public void setLastUpdatedComment(long lastUpdatedComment) {
		this.lastUpdatedComment = lastUpdatedComment;
	}

	public String getStatusCode() {
		return $s;
	}

	public void setStatusCode(String statusCode) {
		this.$s = statusCode;
	}

	public String getMessage() {
		return $m;
	}

	public void setMessage(String message) {
		this.$m = message;
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
