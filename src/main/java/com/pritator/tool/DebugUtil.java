/*
 * Logging front end in which every overload funnels into log(String, Exception, Object, String),
 * passing the TAG constant and a level name taken from DEBUG_TYPE. That final method reads the
 * first stack frame of the given exception to build a "Class.method:line" location string. DEBUG
 * and DEBUG_ADMOB are compile-time constants fixed at false.
 */
package com.pritator.tool;

public class DebugUtil {
	/**
	 * Levels are passed on as strings via toString(), which for an enum is the constant name, e.g.
	 * "Warning".
	 */
	public static enum DEBUG_TYPE {
		Info, Warning, Error, Debug
	}

	public static final String TAG = "AKA";

	public static final boolean DEBUG = false;
	public static final boolean DEBUG_ADMOB = false;

	public static void log(Exception info) {
		log(TAG, info, "",DEBUG_TYPE.Debug.toString());
	}

	public static void logError(Exception info, Object message) {
		log(TAG, info, message, DEBUG_TYPE.Error.toString());
	}

	public static void logWarning(Exception info, Object message) {
		log(TAG, info, message, DEBUG_TYPE.Warning.toString());
	}

	public static void logInfo(Exception info, Object message) {
		log(TAG, info, message, DEBUG_TYPE.Info.toString());
	}

	public static void logDebug(Exception info, Object message) {
		log(TAG, info, message, DEBUG_TYPE.Debug.toString());
	}

	public static void log(Exception info, Object message) {
		log(TAG, info, message, DEBUG_TYPE.Debug.toString());
	}
	public static void log(Exception info, Object message,String debugType) {
		log(TAG, info, message, debugType);
	}

	/**
	 * info must be non-null and have at least one stack frame, because frame 0 is read three
	 * times; a new Exception() created at the call site points at that caller.
	 */
	public static void log(String TAG, Exception info, Object message,String type) {
		String debugMessage = info.getStackTrace()[0].getClassName() + "."
				+ info.getStackTrace()[0].getMethodName() + ":"
				+ info.getStackTrace()[0].getLineNumber();
	}

}
