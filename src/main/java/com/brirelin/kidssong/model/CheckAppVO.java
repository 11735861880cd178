/*
 * Holds an app-check notice (version code, title, message) that Gson reads from JSON. toString
 * writes the notice back to JSON using the same short keys.
 */
package com.brirelin.kidssong.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckAppVO implements Serializable {

	private static final long serialVersionUID = 6841575218892816853L;

	// JSON keys are kept short
	@SerializedName("$v")
	private int versionCode = 0;
	/**
	 * Keys missing from the JSON leave title and message as empty strings and versionCode as 0,
	 * because Gson starts from the no-arg constructor's field values.
	 */
	@SerializedName("$t")
	private String title = "";
	@SerializedName("$m")
	private String message = "";
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getVersionCode() {
		return versionCode;
	}
	
	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}
	
	public String getMessage() {
		return message;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
