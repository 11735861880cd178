/*
 * Assembles a DeviceForm that describes this install and device from several sources.
 * DeviceProperty supplies the id and hardware fields, UserEmailFetcher the email, and SessionStore
 * the saved token under IC2M.DEVICE_TOKEN. ApplicationUtil supplies the app version, screen size,
 * Wi-Fi location, language, zone and mobile codes, and the Context gives the package name. The
 * platform is always the literal "Android".
 */
package com.pritator.tool;

import android.content.Context;

import com.pritator.constant.IC2M;
import com.pritator.vo.DeviceForm;

public class DeviceFormUtil {

	private static final String PLAT_FORM = "Android";

	public static DeviceForm getDeviceForm(Context context){
		String deviceid = DeviceProperty.getDeviceId(context);
		String email = UserEmailFetcher.getEmail(context);
		DeviceForm deviceForm = new DeviceForm();
		deviceForm.setEmailAddress(email);
		deviceForm.setManufacture(DeviceProperty.PHONE_MANUFACTURE);
		deviceForm.setModel(DeviceProperty.PHONE_MODEL);
		deviceForm.setPlatform(PLAT_FORM);
		// SessionStore.getString returns "" when nothing is stored, so this field is empty rather
		// than null until a token is saved.
		deviceForm.setDeviceToken(SessionStore.getString(IC2M.DEVICE_TOKEN, context));
		// The numeric API level is sent as text.
		deviceForm.setVersionPhone(String.valueOf(DeviceProperty.API_LEVEL));
		deviceForm.setVersionApp(ApplicationUtil.getVersionApp(context));
		deviceForm.setVersionCode(ApplicationUtil.getVersionCodeApp(context));
		deviceForm.setDeviceId(deviceid);
		deviceForm.setPackageId(context.getPackageName());
		deviceForm.setWidth(ApplicationUtil.getWidthScreen(context));
		deviceForm.setHeight(ApplicationUtil.getHeightScreen(context));
		deviceForm.setLatitude(ApplicationUtil.getLatitudeByWifi(context));
		deviceForm.setLongitude(ApplicationUtil.getLongitudeByWifi(context));
		deviceForm.setLanguage(ApplicationUtil.getLanguage(context));
		deviceForm.setTimeZone(ApplicationUtil.getTimeZone());
		deviceForm.setMnc(ApplicationUtil.getMnc(context));
		deviceForm.setMcc(ApplicationUtil.getMcc(context));

		return deviceForm;
	}

}
