/*
 * A mutable holder for a notification's title and message. The constructor needs a Context only to
 * read the default title from resources, and msg starts as "", so both getters return text until a
 * setter passes null.
 */
package com.brirelin.kidssong.model;

import android.content.Context;

import com.brirelin.kidssong.R;
import com.pritator.vo.AbstactVO;

import java.io.Serializable;

/**
 * Texts of the periodic check's notification; the title starts as the app name.
 */
public class CheckPushVO extends AbstactVO implements Serializable {

	private static final long serialVersionUID = 1630741297617455218L;

	private String title;
	private String msg = "";

	public CheckPushVO(Context context) {
		title = context.getString(R.string.app_name);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
