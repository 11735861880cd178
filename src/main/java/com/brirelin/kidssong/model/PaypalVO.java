package com.brirelin.kidssong.model;

import java.io.Serializable;

/**
 * One donation entry of the home configuration: its title and the PayPal URL it opens.
 */
public class PaypalVO implements Serializable {

	private static final long serialVersionUID = 2750390815046425193L;

	/**
	 * Both fields start as "", so an unset entry reads as empty rather than null.
	 */
	private String title = "";
	private String url = "";

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
