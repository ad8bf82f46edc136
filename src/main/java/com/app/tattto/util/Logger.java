/*
 * Forwards debug and error messages, tag first, to Android's Log.
 */
package com.app.tattto.util;

import android.util.Log;

public class Logger {

	public static void logDebug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void logError(String tag, String msg) {
		Log.e(tag, msg);
	}
}
