/*
 * Typed reads and writes on the default shared preferences, the store where AdPrefs and AppHelper
 * keep their flag, counters and saved path. Each write commits synchronously, blocking the calling
 * thread until the value is on disk, and the success result of the commit is dropped.
 */
package com.app.tattto.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {

	/**
	 * A null default throws on unboxing, and a key stored under another type makes getInt throw a
	 * ClassCastException; AdPrefs adds 1 to the value returned here, so its counters start at 1.
	 */
	public static Integer getIntPref(Context context, String key, Integer defaultInt) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt(key, defaultInt);
	}

	public static String getStringPref(Context context, String key, String defaultString) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString(key, defaultString);
	}

	public static boolean getBooleanPref(Context context, String key, Boolean defaultBoolean) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean(key, defaultBoolean);
	}

	public static void putBooleanPref(Context context, String key, Boolean value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static void putIntPref(Context context, String key, Integer value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void putStringPref(Context context, String key, String value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

}
