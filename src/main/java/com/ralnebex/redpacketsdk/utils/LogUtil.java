/*
 * Wraps android.util.Log; error logs every message, while debug logs only when debugEnabled is set
 * or the tag allows DEBUG.
 */
package com.ralnebex.redpacketsdk.utils;

import android.util.Log;

/**
 * log统一管理类
 *
 */
public class LogUtil {
	public static	boolean debugEnabled = false;
	private final static int lmPrefixLength = "LM_".length();

	public static void debug(String tag, String msg) {
		if (debugEnabled || Log.isLoggable(tag, Log.DEBUG)) {
			Log.d(tag, msg);
		}
	}
	
	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}
	
}
