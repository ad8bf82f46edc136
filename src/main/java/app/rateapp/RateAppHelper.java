/*
 * Decides which rating prompt to show from boolean flags kept in a preferences file named "shared"
 * plus the package name. LikeDialog and RateDialog open that same file, so each sees the others'
 * writes. While like_dialog_shown is unset, LikeDialog is shown; after that, RateDialog is shown
 * only if user_satisfied is true. Nothing is shown once dont_show_rate_app is set.
 */
package app.rateapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.rateapp.likedialog.LikeDialog;
import app.rateapp.prefs.PreferencesStore;
import app.rateapp.ratedialog.RateDialog;

public final class RateAppHelper {

    private final Activity activity;
    private final String appName;
    private final PreferencesStore prefs;

    public RateAppHelper(Activity activity, String appName) {
        this.activity = activity;
        this.appName = appName;
        Context applicationContext = activity.getApplicationContext();
        String prefsName = "shared" + activity.getPackageName();
        this.prefs = new PreferencesStore(applicationContext, prefsName);
    }

    public final boolean isRateDismissed() {
        return prefs.getBoolean("dont_show_rate_app");
    }

    public final void showIfNeeded() {
        if (!prefs.getBoolean("dont_show_rate_app")) {
            Dialog dialog;
            if (prefs.getBoolean("like_dialog_shown")) {
                if (!prefs.getBoolean("user_satisfied")) {
                    // The user answered no in the like dialog, so no prompt is shown.
                    return;
                }
                dialog = new RateDialog(activity, appName);
            } else {
                dialog = new LikeDialog(activity, appName);
            }
            dialog.show();
        }
    }
}
