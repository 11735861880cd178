/*
 * Reads and writes the user's gender and birthday through SessionStore under fixed keys, using the
 * Context given at construction; nothing is cached in the object, so each getter goes to the store
 * again.
 */
package com.pritator.vo;

import android.content.Context;

import com.pritator.tool.SessionStore;

public class UserProfile extends AbstactVO {

	public static String GENDER_FEMALE = "female";
	public static String GENDER_MALE = "male";
	private String GENDER = "gender";
	private String BIRTHDAY = "birthday";

	private Context context;

	public UserProfile(Context context) {
		this.context = context;
	}

	public String getGender() {
		return SessionStore.getString(GENDER, GENDER_MALE, context);
	}

	public void setGender(String gender) {
		SessionStore.setString(GENDER, gender, context);
	}

	public String getBirthday() {
		return SessionStore.getString(BIRTHDAY, "03/23/1990", context);
	}

	public void setBirthday(String birthday) {
		SessionStore.setString(BIRTHDAY, birthday, context);
	}

}
