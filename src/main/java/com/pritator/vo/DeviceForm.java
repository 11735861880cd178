/*
 * A flat, serializable record of device and app facts. initDeviceForm fills it by asking
 * DeviceFormUtil for a complete DeviceForm and copying each field across. The setters let a caller
 * fill or override single fields. There are no getters, so the fields are read only through
 * serialization or reflection.
 */
package com.pritator.vo;

import android.content.Context;

import com.pritator.tool.DeviceFormUtil;

import java.io.Serializable;

/**
 * What a request tells the server of the device and the app.
 */
public class DeviceForm implements Serializable {

	private static final long serialVersionUID = -4125087961396734751L;

	private String emailAddress;
	private String manufacture;
	private String model;
	private String platform;
	private String deviceToken;
	private String versionPhone;
	private String versionApp;
	/**
	 * versionCode, width and height are ints, and latitude and longitude are doubles, so they read
	 * 0 until something sets them.
	 */
	private int versionCode;
	private String deviceId;
	private String packageId;
	private int width;
	private int height;
	private double latitude;
	private double longitude;
	private String language;
	private String timeZone;
	/**
	 * mnc and mcc are strings, so leading zeros such as "01" are kept.
	 */
	private String mnc;
	private String mcc;

	/**
	 * Fills this object with the values DeviceFormUtil reads from the device.
	 */
	public void initDeviceForm(Context context) {
		// The fields are copied one by one, so a field added to the class must also be added to
		// this list, or it stays at its default here.
		DeviceForm form = DeviceFormUtil.getDeviceForm(context);
		emailAddress = form.emailAddress;
		manufacture = form.manufacture;
		model = form.model;
		platform = form.platform;
		deviceToken = form.deviceToken;
		versionPhone = form.versionPhone;
		versionApp = form.versionApp;
		versionCode = form.versionCode;
		deviceId = form.deviceId;
		packageId = form.packageId;
		width = form.width;
		height = form.height;
		latitude = form.latitude;
		longitude = form.longitude;
		language = form.language;
		timeZone = form.timeZone;
		mnc = form.mnc;
		mcc = form.mcc;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setManufacture(String manufacture) {
		this.manufacture = manufacture;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public void setVersionPhone(String versionPhone) {
		this.versionPhone = versionPhone;
	}

	public void setVersionApp(String versionApp) {
		this.versionApp = versionApp;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public void setMnc(String mnc) {
		this.mnc = mnc;
	}

	public void setMcc(String mcc) {
		this.mcc = mcc;
	}
}
