/*
 * Request body that holds only device data, which the inherited initDeviceForm fills from the
 * given context at construction.
 */
package com.brirelin.kidssong.model.request;

import android.content.Context;

import com.pritator.vo.DeviceForm;

import java.io.Serializable;

public class RequestAppInfo extends DeviceForm implements Serializable {
	private static final long serialVersionUID = 3701899521224135574L;

	public RequestAppInfo(Context context) {
        initDeviceForm(context);
	}

  
}
