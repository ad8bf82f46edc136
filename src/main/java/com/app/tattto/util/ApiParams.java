package com.app.tattto.util;

import android.app.Activity;

import e.f.a.a.q;

public class ApiParams {

	/**
	 * device_token is the Android ID, so it is an empty string whenever that lookup throws.
	 */
	public static q buildFirstInstallParams(Activity context) {

		q params = new q();

		params.h("device_type", "Android");
		params.h("device_token", AppHelper.getAndroidId(context));
		params.h("user_name", "Test");
		params.h("apikey", "API_KEY_PLACEHOLDER");

		// the params hold the api key and device token, so they are not logged
		Logger.logError("GetFirstInstall:", "GetFirstInstall= device_type=Android");

		return params;
	}

	public static q buildIdeaImagesParams(Activity context, String offset) {

		q params = new q();

		// The offset is added exactly as passed, with no check for null or empty.
		params.h("offset", offset);
		params.h("apikey", "API_KEY_PLACEHOLDER");

		// only the offset is logged, the api key stays out of the log
		Logger.logError("GetIdeaImagesPARAM:", "GetIdeaImagesPARAM= offset=" + offset);

		return params;
	}

}
