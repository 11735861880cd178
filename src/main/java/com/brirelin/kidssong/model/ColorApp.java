/*
 * Carries four color settings as strings, for the action bar, the pager, the background and the
 * left menu. Each defaults to a hex value in #RRGGBB form.
 */
package com.brirelin.kidssong.model;

import com.pritator.vo.AbstactVO;

import java.io.Serializable;

public class ColorApp extends AbstactVO implements Serializable {

	private static final long serialVersionUID = 1980808548993121996L;
	
	/**
	 * The no-arg constructor keeps these four defaults.
	 */
	private String actionBar = "#474747";
	private String pager = "#5C5C5C";
	private String bgColor = "#737373";
	private String bgMenuLeft = "#595959";
	
	public ColorApp() {
		super();
	}

	/**
	 * The four-argument constructor replaces every default, even with null when null is passed, so
	 * callers must supply all four colors.
	 */
	public ColorApp(String actionBar, String pager, String bgColor, String bgMenuLeft) {
		super();
		this.actionBar = actionBar;
		this.pager = pager;
		this.bgColor = bgColor;
		this.bgMenuLeft = bgMenuLeft;
	}
	
	public String getBgMenuLeft() {
		return bgMenuLeft;
	}
	
	public void setBgMenuLeft(String bgMenuLeft) {
		this.bgMenuLeft = bgMenuLeft;
	}
	
	public String getActionBar() {
		return actionBar;
	}
	
	public void setActionBar(String actionBar) {
		this.actionBar = actionBar;
	}
	
	public String getPager() {
		return pager;
	}
	
	public void setPager(String pager) {
		this.pager = pager;
	}
	
	public String getBgColor() {
		return bgColor;
	}
	
	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}
}
