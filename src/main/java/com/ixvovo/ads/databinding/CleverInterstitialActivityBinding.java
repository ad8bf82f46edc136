/*
 * Binds the interstitial layout's seven views into one immutable object. Only bind creates it, and
 * it looks each view up by id under a given root, so callers read typed fields instead of calling
 * findViewById themselves. A lookup that finds nothing fails the whole bind at once, so a
 * half-filled binding never exists.
 */
package com.ixvovo.ads.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovo.ads.R;

/**
 * View binding of clever_interstitial_activity: one field per view the interstitial uses.
 */
public final class CleverInterstitialActivityBinding {

    public final Button buttonClose;
    public final Button buttonInstall;
    public final ImageView imageViewCover;
    public final ImageView imageViewLogo;
    /** The countdown label, which turns into the close control when the countdown ends. */
    public final TextView imageViewClose;
    public final TextView textViewPromo;
    public final TextView textViewTitle;

    /**
     * Private, so bind is the only way in, and every field is non-null once construction finishes.
     */
    private CleverInterstitialActivityBinding(Button buttonClose, Button buttonInstall,
                                              ImageView imageViewCover, ImageView imageViewLogo,
                                              TextView imageViewClose, TextView textViewPromo,
                                              TextView textViewTitle) {
        this.buttonClose = buttonClose;
        this.buttonInstall = buttonInstall;
        this.imageViewCover = imageViewCover;
        this.imageViewLogo = imageViewLogo;
        this.imageViewClose = imageViewClose;
        this.textViewPromo = textViewPromo;
        this.textViewTitle = textViewTitle;
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    public static CleverInterstitialActivityBinding bind(View rootView) {
        // Java evaluates the arguments left to right, so a layout missing several views reports
        // buttonClose first, then buttonInstall, and so on down this list.
        return new CleverInterstitialActivityBinding(
                find(rootView, R.id.buttonClose),
                find(rootView, R.id.buttonInstall),
                find(rootView, R.id.imageViewCover),
                find(rootView, R.id.imageViewLogo),
                find(rootView, R.id.imageViewClose),
                find(rootView, R.id.textViewPromo),
                find(rootView, R.id.textViewTitle)
        );
    }

    /**
     * T is inferred from the constructor parameter each result feeds. A view with the right id but
     * the wrong class therefore fails with a ClassCastException at the call site, not here.
     * getResourceName gives the full package:type/name form of the id.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
