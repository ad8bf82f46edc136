/*
 * Shows a Yes/No dialog whose Yes button opens this app's own store listing through
 * AppHelper.openMarket and whose No button finishes the host activity only when asked to. Any
 * exception while building or showing it is printed and the dialog is skipped.
 */
package com.app.tattto.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.ContextThemeWrapper;

public class ConfirmDialog {

	public void showDialog(final Activity hostActivity, String title, String msg, final Boolean finishOnNo) {
		try {

			ContextThemeWrapper themedContext;
			// Holo light dialog theme from Honeycomb on, the older light no-title theme below
			// that.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				themedContext = new ContextThemeWrapper(hostActivity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
			} else {
				themedContext = new ContextThemeWrapper(hostActivity, android.R.style.Theme_Light_NoTitleBar);
			}

			AlertDialog alertDialog = new AlertDialog.Builder(themedContext).create();
			// a null title throws here and the dialog is not shown
			title.trim().length();
			alertDialog.setTitle(title);

			alertDialog.setMessage(msg);
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					AppHelper.openMarket(hostActivity, hostActivity.getPackageName());
				}
			});

			alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						// A null finishOnNo throws on unboxing here and is caught, so the activity
						// stays open.
						if (finishOnNo) {
							hostActivity.finish();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
