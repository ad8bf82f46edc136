/*
 * Asks whether the user likes the app and records the answer in the shared rating preferences.
 * Building the dialog marks it as shown, and the yes and no handlers store user_satisfied as true
 * or false before closing it. RateAppHelper reads these flags to pick the next prompt.
 */
package app.rateapp.likedialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rateapp.DialogLayouts;
import app.rateapp.DialogStrings;
import app.rateapp.RateAppIds;
import app.rateapp.prefs.PreferencesStore;

public final class LikeDialog extends Dialog {

    public LikeDialog(Activity activity, String appName) {
        super(activity);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(DialogLayouts.likeDialogLayout);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Back presses and outside touches are ignored, so the dialog closes through the yes and
        // no handlers. They call cancel(), which still works when called from code.
        setCancelable(false);

        Context applicationContext = activity.getApplicationContext();
        String prefsName = "shared" + activity.getPackageName();
        final PreferencesStore prefs = new PreferencesStore(applicationContext, prefsName);

        // Written when the dialog is built, not when it is shown or answered, so from here on
        // RateAppHelper takes its other branch even if this dialog is never displayed.
        prefs.putBoolean("like_dialog_shown", true);

        TextView messageTextView = findViewById(RateAppIds.likeMessageId);
        // Each view lookup here is null checked, so a layout lacking one of these views skips that
        // step instead of throwing.
        if (messageTextView != null) {
            messageTextView.setText(getContext().getString(DialogStrings.likeMessage, appName));
        }

        RelativeLayout relativeLayoutYes = findViewById(RateAppIds.yesId);
        if (relativeLayoutYes != null) {
            relativeLayoutYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    prefs.putBoolean("user_satisfied", true);
                    LikeDialog.this.cancel();
                }
            });
        }

        RelativeLayout relativeLayoutNo = findViewById(RateAppIds.noId);
        if (relativeLayoutNo != null) {
            relativeLayoutNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    prefs.putBoolean("user_satisfied", false);
                    LikeDialog.this.cancel();
                }
            });
        }
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
