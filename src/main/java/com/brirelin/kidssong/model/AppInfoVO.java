package com.brirelin.kidssong.model;

import java.io.Serializable;

/**
 * The about page from the server: a title and its text as HTML.
 */
public class AppInfoVO implements Serializable {

	private static final long serialVersionUID = -6402738364918817612L;

	/**
	 * Both fields start as "", so a getter gives "" rather than null until a value is set.
	 */
	private String title = "";
	private String description = "";

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}
}
