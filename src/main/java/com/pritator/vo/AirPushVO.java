/*
 * Serializable holder of two display flags, full screen and banner, both false until set, with
 * JSON output inherited from AbstactVO.
 */
package com.pritator.vo;

import java.io.Serializable;

public class AirPushVO  extends AbstactVO  implements Serializable{
	private static final long serialVersionUID = -2703793519847731777L;
	
	private boolean isShowFullScreen = false;
	private boolean isShowBanner = false;
	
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
