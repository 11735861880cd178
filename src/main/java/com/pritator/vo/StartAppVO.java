/*
 * Serializable settings bean with two strings, empty by default, and three display flags, false by
 * default; each field has a plain getter and setter, and toJson comes from AbstactVO.
 */
package com.pritator.vo;

import java.io.Serializable;

public class StartAppVO extends AbstactVO  implements Serializable{
	private static final long serialVersionUID = -2703793589847731777L;
	
	/**
	 * Empty-string defaults mean these getters return null only after a setter was given null.
	 */
	private String startAppDev = "";
	private String startAppId = "";
	private boolean isShowBackFullScreen = false;
	private boolean isShowFullScreen = false;
	private boolean isShowBanner = false;

	public boolean isShowBackFullScreen() {
		return isShowBackFullScreen;
	}

	public void setShowBackFullScreen(boolean isShowBackFullScreen) {
		this.isShowBackFullScreen = isShowBackFullScreen;
	}

	public String getStartAppDev() {
		return startAppDev;
	}

	public void setStartAppDev(String startAppDev) {
		this.startAppDev = startAppDev;
	}

	public String getStartAppId() {
		return startAppId;
	}

	public void setStartAppId(String startAppId) {
		this.startAppId = startAppId;
	}

	public boolean isShowFullScreen() {
		return isShowFullScreen;
	}

	public void setShowFullScreen(boolean isShowFullScreen) {
		this.isShowFullScreen = isShowFullScreen;
	}

	public boolean isShowBanner() {
		return isShowBanner;
	}

	public void setShowBanner(boolean isShowBanner) {
		this.isShowBanner = isShowBanner;
	}

}
