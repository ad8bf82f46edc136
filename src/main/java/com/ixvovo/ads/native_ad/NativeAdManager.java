package com.ixvovo.ads.native_ad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovo.ads.R;

import java.io.IOException;

/**
 * Shows a native ad in a container. Network ads never fill here, so the ad shown is the in-house
 * one CleverNativeAdManager builds from the bundled offers; tapping it opens the offer's store
 * page.
 */
public final class NativeAdManager {

    private static final String PLAY_STORE_BASE_URL = "https://play.google.com/store/apps/details?id=";

    private final Activity activity;
    private final String adUnitId;

    public NativeAdManager(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /**
     * Replaces the container's content with a freshly picked ad. showMedia shows the large cover
     * image (the exit dialog); without it only icon, texts and button show. If the offer list
     * cannot be read, the container is left as it was.
     */
    public final void showAd(FrameLayout container, boolean showMedia) {
        CleverNativeAd ad;
        try {
            ad = new CleverNativeAdManager(activity).cleverNativeAd();
        } catch (IOException e) {
            return;
        }

        View adView = activity.getLayoutInflater().inflate(R.layout.clever_native_ad, container, false);

        ImageView cover = adView.findViewById(R.id.imageViewNativeAdCover);
        cover.setImageDrawable(ad.getCover());
        cover.setVisibility(showMedia ? View.VISIBLE : View.GONE);
        ((ImageView) adView.findViewById(R.id.imageViewNativeAdIcon)).setImageDrawable(ad.getIcon());
        ((TextView) adView.findViewById(R.id.textViewNativeAdHeadline)).setText(ad.getHeadline());
        ((TextView) adView.findViewById(R.id.textViewNativeAdBody)).setText(ad.getBody());

        View.OnClickListener openStore = view -> openStorePage(ad.getAppId());
        adView.setOnClickListener(openStore);
        ((Button) adView.findViewById(R.id.buttonNativeAdInstall)).setOnClickListener(openStore);

        container.removeAllViews();
        container.addView(adView);
    }

    // Any failure, such as no app handling the link, is ignored.
    private void openStorePage(String appId) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_BASE_URL + appId));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
