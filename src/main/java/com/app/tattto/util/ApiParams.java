package com.app.tattto.util;

import android.app.Activity;

import com.loopj.android.http.RequestParams;

public class ApiParams {

	/**
	 * The backend address: the system property backend.url (e.g. http://127.0.0.1:8080/) replaces
	 * the scheme and host of the given URL, so a run or test reaches a local stand-in; unset, the
	 * given URL is used as is.
	 */
	public static String backendUrl(String url) {
		String base = System.getProperty("backend.url");
		if (base == null || base.isEmpty()) {
			return url;
		}
		String path = url.substring(url.indexOf('/', url.indexOf("://") + 3) + 1);
		return (base.endsWith("/") ? base : base + "/") + path;
	}

	/**
	 * device_token is the Android ID, so it is an empty string whenever that lookup throws.
	 */
	public static RequestParams buildFirstInstallParams(Activity context) {

		RequestParams params = new RequestParams();

		params.put("device_type", "Android");
		params.put("device_token", AppHelper.getAndroidId(context));
		params.put("user_name", "Test");
		params.put("apikey", "API_KEY_PLACEHOLDER");

		// the params hold the api key and device token, so they are not logged
		Logger.logError("GetFirstInstall:", "GetFirstInstall= device_type=Android");

		return params;
	}

	public static RequestParams buildIdeaImagesParams(Activity context, String offset) {

		RequestParams params = new RequestParams();

		// The offset is added exactly as passed, with no check for null or empty.
		params.put("offset", offset);
		params.put("apikey", "API_KEY_PLACEHOLDER");

		// only the offset is logged, the api key stays out of the log
		Logger.logError("GetIdeaImagesPARAM:", "GetIdeaImagesPARAM= offset=" + offset);

		return params;
	}

}
