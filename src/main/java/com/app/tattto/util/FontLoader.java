/*
 * Loads typefaces from APK assets, either a named file in the font folder or gill_sans.ttf at the
 * assets root; each method returns null when loading throws, so callers must check.
 */
package com.app.tattto.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {

	public static Typeface loadFont(Context context, String fontFile) {
		Typeface tf = null;
		try {
			tf = Typeface.createFromAsset(context.getAssets(), "font/" + fontFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tf;
	}

	public static Typeface loadDefaultFont(Context context) {
		Typeface tf = null;
		try {
			tf = Typeface.createFromAsset(context.getAssets(), "gill_sans.ttf");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tf;
	}
}
