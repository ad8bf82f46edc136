/*
 * Ad decisions kept in default preferences: an ad-free flag and two persistent call counters. Each
 * should-show call bumps its counter first, even when ad-free, so open-app ads start from the
 * fourth call and other ads fall on every second call (2, 4, 6).
 */
package com.app.tattto.util;

import android.content.Context;

public class AdPrefs {

	public static boolean isAdFree(Context context) {
		return PrefsHelper.getBooleanPref(context, "ad_free", false);
	}

	public static void setAdFree(Context context, boolean b) {
		PrefsHelper.putBooleanPref(context, "ad_free", b);
	}

	public static boolean shouldShowOpenAppAd(Context context) {
		Integer counter = PrefsHelper.getIntPref(context, "open_app_counter", 0) + 1;
		PrefsHelper.putIntPref(context, "open_app_counter", counter);
		return (counter > 3) && !isAdFree(context);
	}

	public static boolean shouldShowAd(Context context) {
		Integer counter = PrefsHelper.getIntPref(context, "ad_counter", 0) + 1;
		PrefsHelper.putIntPref(context, "ad_counter", counter);
		return ((counter % 2) == 0) && !isAdFree(context);
	}

}
