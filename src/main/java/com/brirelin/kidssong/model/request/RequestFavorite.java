/*
 * Request body that pairs a video with a device record from DeviceFormUtil. The device record is
 * kept in its own field od and not in the inherited DeviceForm fields. Both values are set at
 * construction and have plain getters and setters.
 */
package com.brirelin.kidssong.model.request;

import android.content.Context;

import com.pritator.tool.DeviceFormUtil;
import com.pritator.vo.DeviceForm;
import com.google.api.services.youtube.model.Video;

import java.io.Serializable;

public class RequestFavorite extends DeviceForm implements Serializable {
	private static final long serialVersionUID = 3701899521224135574L;

	public RequestFavorite(Context context, Video video) {
		od = DeviceFormUtil.getDeviceForm(context);
		this.video = video;
	}

	// Field name is the serialized key sent to the server.
	private DeviceForm od;

	public DeviceForm getOd() {
		return od;
	}

	public void setOd(DeviceForm od) {
		this.od = od;
	}

	private Video video;

	public Video getVideo() {
		return video;
	}

	public void setVideo(Video video) {
		this.video = video;
	}

}
