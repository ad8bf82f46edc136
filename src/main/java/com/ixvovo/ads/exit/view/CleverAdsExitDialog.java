/*
 * Builds a cancelable dialog, full width, as tall as its content and pinned to the bottom of the
 * screen, that shows a native ad above an exit button. The constructor does all the work in order:
 * it sets window flags and removes the title, sets the layout, adjusts the window attributes,
 * places the ad into the layout's container through NativeAdManager, and wires the button.
 * Pressing the button closes the dialog and then reports the confirmed exit to the listener, while
 * the back key only cancels it.
 */
package com.ixvovo.ads.exit.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ixvovo.ads.R;
import com.ixvovo.ads.exit.listener.ExitDialogListener;
import com.ixvovo.ads.native_ad.NativeAdManager;

public final class CleverAdsExitDialog extends Dialog {

    public CleverAdsExitDialog(
            Context context,
            NativeAdManager nativeAdManager,
            ExitDialogListener exitDialogListener
    ) {
        super(context);

        setCancelable(true);
        // This must run before setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = this.getWindow();
        if (window != null) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );
        }

        setContentView(R.layout.exit_dialog_native_ad);

        WindowManager.LayoutParams params = null;
        Window paramsWindow = getWindow();
        if (paramsWindow != null) {
            params = paramsWindow.getAttributes();
        }

        // The transparent background uses the Resources.getColor overload that takes a theme,
        // which exists only from API 23, so older devices keep the default dialog background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window backgroundWindow = getWindow();
            if (backgroundWindow != null) {
                backgroundWindow.setBackgroundDrawable(
                        new ColorDrawable(
                                context
                                        .getResources()
                                        .getColor(
                                                android.R.color.transparent,
                                                null
                                        )
                        )
                );
            }
        }

        // Gravity is set on the attribute object read above and only takes effect once
        // setAttributes applies it below.
        if (params != null) {
            params.gravity = Gravity.BOTTOM;
        }

        Window attWindow = getWindow();
        if (attWindow != null) {
            attWindow.setAttributes(params);
        }

        Window layoutWindow = getWindow();
        if (layoutWindow != null) {
            layoutWindow.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
            );
        }

        // These lookups depend on the layout set above and return null if it lacks either id.
        FrameLayout container = findViewById(R.id.nativeAdContainer);
        Button button = findViewById(R.id.buttonExitCleverAds);

        nativeAdManager.showAd(container, true);

        button.setOnClickListener(view -> {
            // cancel runs before the listener, so the dialog is already closing when the exit is
            // reported.
            cancel();
            exitDialogListener.onExitConfirmed();
        });
    }
}
