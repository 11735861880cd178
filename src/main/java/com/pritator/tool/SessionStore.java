/*
 * Typed wrapper over one private SharedPreferences file named "SessionStore", which every key and
 * method here shares. Setters open an editor and commit synchronously. setString and setBoolean
 * return commit's success flag, while setInt and setLong discard it. Getters fall back to "",
 * false, 0 or 0 when a key is absent, or to the default given.
 */
package com.pritator.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionStore {
	private final static String KEY = "SessionStore";

	public static boolean setString(String key, String value, Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(KEY, 
				Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		// commit writes on the calling thread and returns false when the write fails.
		return editor.commit();
	}

	public static String getString(String key, Context context) {
		return getString(key, "", context);
	}

	public static String getString(String key, String defaultValue, Context context) {
		SharedPreferences savedSession = context.getSharedPreferences(KEY, 
				Context.MODE_PRIVATE);
		return savedSession.getString(key, defaultValue);
	}
	public static boolean setBoolean(String key, boolean value, Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(KEY, 
				Context.MODE_PRIVATE).edit();

		editor.putBoolean(key, value);
		return editor.commit();
	}

	public static boolean getBoolean(String key, Context context) {
		return getBoolean(key, false, context);
	}

	public static boolean getBoolean(String key, boolean defaultValue, Context context) {
		SharedPreferences savedSession = context.getSharedPreferences(KEY, 
				Context.MODE_PRIVATE);
		return savedSession.getBoolean(key, defaultValue);
	}

	/**
	 * Removes every key in this file, including the token that DeviceFormUtil reads through
	 * getString.
	 */
	public static void clear(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(KEY, 
				Context.MODE_PRIVATE).edit();

		editor.clear();
		editor.commit();
	}
	
	public static void setInt(String key, int value, Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(KEY, 
				Context.MODE_PRIVATE).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static int getInt(String key, Context context) {
		return getInt(key, 0, context);
	}

	public static int getInt(String key, int defaultValue, Context context) {
		SharedPreferences savedSession = context.getSharedPreferences(KEY, 
				Context.MODE_PRIVATE);
		// Reading a key stored under another type makes SharedPreferences throw
		// ClassCastException.
		return savedSession.getInt(key, defaultValue);
	}
	
	public static void setLong( String key, long value, Context context){
		SharedPreferences.Editor editor = context.getSharedPreferences(KEY, 
				Context.MODE_PRIVATE).edit();
		editor.putLong(key, value);
		editor.commit();
	}
	
	public static long getLong(String key, Context context){
		SharedPreferences savedSession = context.getSharedPreferences(KEY, 
				Context.MODE_PRIVATE);
		// Unlike the other types, long has no overload that takes a caller-supplied default.
		long defaultValue = 0;
		return savedSession.getLong(key, defaultValue);
	}
}
