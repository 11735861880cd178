package com.brirelin.kidssong.model;

import java.io.Serializable;

/**
 * A push message's JSON: its type (1 videos, 2 link, 3 app), the notification texts and the link.
 */
public class PushVO implements Serializable {

	private static final long serialVersionUID = -8297349571820652416L;

	/**
	 * 0 matches none of the known types (1, 2, 3). The texts start as "" rather than null.
	 */
	private int type = 0;
	private String title = "";
	private String msg = "";
	private String info = "";
	private String link = "";

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getMsg() {
		return msg;
	}

	public String getInfo() {
		return info;
	}

	public String getLink() {
		return link;
	}
}
