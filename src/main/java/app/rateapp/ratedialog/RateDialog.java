/*
 * Prompts the user to rate the app, offering rate, later and no thanks. Rate starts the Play
 * in-app review flow and falls back to the app's store page when the review info can't be
 * requested or the launch fails. Rate and no thanks both end up setting dont_show_rate_app, which
 * stops RateAppHelper from showing further prompts. Later leaves the flags as they are, so the
 * dialog can appear again.
 */
package app.rateapp.ratedialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import app.rateapp.DialogLayouts;
import app.rateapp.DialogStrings;
import app.rateapp.RateAppIds;
import app.rateapp.prefs.PreferencesStore;

public final class RateDialog extends Dialog {

    private final Activity activity;
    private PreferencesStore prefs;

    public RateDialog(Activity activity, String appName) {
        super(activity);

        this.activity = activity;

        setContentView(DialogLayouts.rateDialogLayout);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // With cancelling disabled, the dialog closes only through its three buttons. The window
        // is then set to full width, with its height fitting the content.
        setCancelable(false);
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView textViewMessage = findViewById(RateAppIds.rateMessageId);
        if (textViewMessage != null) {
            textViewMessage.setText(getContext().getString(DialogStrings.rateMessage, appName));
        }

        // Same file name that RateAppHelper and LikeDialog use, so the flag written here is the
        // one the helper checks.
        Context applicationContext = activity.getApplicationContext();
        String prefsName = "shared" + activity.getPackageName();
        prefs = new PreferencesStore(applicationContext, prefsName);

        ((RelativeLayout) findViewById(RateAppIds.rateId)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                requestInAppReview();
                // Cancelling right after starting the review does not stop it, because the review
                // tasks finish later and report through the stored activity and preferences.
                RateDialog.this.cancel();
            }
        });
        ((RelativeLayout) findViewById(RateAppIds.laterId)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // No flag changes, so the next showIfNeeded call shows this dialog again.
                RateDialog.this.cancel();
            }
        });
        ((Button) findViewById(RateAppIds.noThanksId)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                prefs.putBoolean("dont_show_rate_app", true);
                RateDialog.this.cancel();
            }
        });
    }

    private void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception exception) {
        }
    }

    private void openStorePage() {
        // Builds the Play Store details URL from this app's package name and opens it with a view
        // intent.
        openUrl("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }

    // Shows the in-app review; falls back to the store page when it can't be shown
    private void requestInAppReview() {
        final ReviewManager manager = ReviewManagerFactory.create(getContext());

        Task<ReviewInfo> requestTask = manager.requestReviewFlow();
        requestTask.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public final void onComplete(Task<ReviewInfo> request) {
                if (request.isSuccessful()) {
                    ReviewInfo reviewInfo = request.getResult();

                    // launchReviewFlow needs an Activity, so the stored activity is passed instead
                    // of the dialog.
                    Task<Void> launchTask = manager.launchReviewFlow(activity, reviewInfo);
                    launchTask.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public final void onComplete(Task<Void> task) {
                            Log.e("test isSuccessful", "" + task.isSuccessful());
                            Log.e("test isComplete", "" + task.isComplete());
                            prefs.putBoolean("dont_show_rate_app", true);
                        }
                    });

                    // On a failed launch the flag is set here as well, and the store page opens as
                    // the fallback.
                    launchTask.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public final void onFailure(Exception e) {
                            prefs.putBoolean("dont_show_rate_app", true);
                            openStorePage();
                        }
                    });
                } else {
                    // Requesting the review info failed, so the user is sent to the store page
                    // instead. The flag is still set so that no further prompt appears.
                    prefs.putBoolean("dont_show_rate_app", true);
                    openStorePage();
                }
            }
        });
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
