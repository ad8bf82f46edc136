/*
 * Builds one anchored adaptive banner per instance and starts loading it in the constructor, so it
 * may already be loaded before it is attached. showAd adds the AdView to a container only on its
 * first call, at the top or bottom edge and centered horizontally. Paid events from the banner are
 * sent to CleverAdsAnalytics with this ad unit id.
 */
package com.ixvovo.ads.banner;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvovo.ads.analytics.CleverAdsAnalytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class BannerAdManager {

    private final Activity activity;
    private final String adUnitId;
    private final AdView adView;
    private boolean isBannerAdded = false;

    public BannerAdManager(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        adView = new AdView(activity);
        loadBanner();
    }

    private void loadBanner() {
        // Registered before loading so that every paid impression from this banner is reported.
        adView.setOnPaidEventListener(adValue ->
                CleverAdsAnalytics.Companion.paidImpressionEvent(adValue, adUnitId, activity));
        adView.setAdUnitId(adUnitId);
        // Unit id and size are both set before loadAd, which needs them.
        adView.setAdSize(getAdSize());
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    public final void showAd(BannerPlacement bannerPlacement, ViewGroup viewGroup) {
        if (!isBannerAdded) {
            // These are FrameLayout parameters, so the gravity applies only when the container
            // lays out children as a FrameLayout.
            FrameLayout.LayoutParams adParam = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            // Any value other than BOTTOM, including null, places the banner at the top.
            int gravity = bannerPlacement == BannerPlacement.BOTTOM
                    ? Gravity.BOTTOM
                    : Gravity.TOP;
            adParam.gravity = gravity | Gravity.CENTER_HORIZONTAL;
            viewGroup.addView(adView, adParam);
            isBannerAdded = true;
        }
    }

    private AdSize getAdSize() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Converts pixels to dp, e.g. 1080 px at density 2.75 gives 392 dp, the width the adaptive
        // size needs.
        int adWidth = (int) (outMetrics.widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
