/*
 * Keeps one Google Mobile Ads interstitial preloaded for a given ad unit and shows it on request,
 * falling back to the in-app CleverInterstitial screen when none is ready. Loading starts in the
 * constructor and starts again after every failed load, failed show and dismissal, so
 * mInterstitialAd is the one shared slot that load callbacks fill and show paths empty. showAd
 * stores the caller's completion listener in AdsSession, then either launches the fallback or
 * attaches a callback that reports completion and shows the loaded ad. Load events and paid
 * impressions are logged through CleverAdsAnalytics.
 */
package com.ixvovo.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvovo.ads.analytics.CleverAdsAnalytics;
import com.ixvovo.ads.data.AdsSession;
import com.ixvovo.ads.open.OnShowAdCompleteListener;
import com.ixvovo.ads.presentation.interstitial.CleverInterstitial;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdManager {

    private final Context context;
    private final String adUnitId;

    public static final Companion Companion = new Companion(null);

    /**
     * Holds the ready ad, or null while none has loaded or after one has been shown or has failed
     * to show; it is written from the SDK callbacks below.
     */
    InterstitialAd mInterstitialAd;

    public InterstitialAdManager(Context context, String adUnitId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        this.context = context;
        this.adUnitId = adUnitId;
        // Preloading starts at construction, so the first showAd may already find an ad ready.
        loadAd();
    }

    final void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
        InterstitialAd.load(context, this.adUnitId,
                adRequest, new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                        super.onAdFailedToLoad(loadAdError);
                        mInterstitialAd = null;
                        // A failed load retries at once, with no delay or attempt limit, so
                        // loading continues until one succeeds.
                        loadAd();
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        Intrinsics.checkNotNullParameter(ad, "ad");
                        super.onAdLoaded(ad);
                        CleverAdsAnalytics.Companion.log("interstitial_loaded", context);
                        mInterstitialAd = ad;
                        InterstitialAd adForPaidEvent = mInterstitialAd;
                        if (adForPaidEvent != null) {
                            // Each paid event reports the ad value together with this ad unit id
                            // to analytics.
                            adForPaidEvent.setOnPaidEventListener(value -> {
                                Intrinsics.checkNotNullParameter(InterstitialAdManager.this, "this$0");
                                Intrinsics.checkNotNullParameter(value, "it");
                                CleverAdsAnalytics.Companion
                                        .paidImpressionEvent(
                                                value,
                                                adUnitId,
                                                context
                                        );
                            });
                        }
                        InterstitialAd adForCallback = mInterstitialAd;
                        if (adForCallback != null) {
                            // showAd replaces this callback with its own before it shows the ad,
                            // so the ad's show events are handled there.
                            adForCallback.setFullScreenContentCallback(new FullScreenContentCallback() {

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    loadAd();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Intrinsics.checkNotNullParameter(adError, "adError");
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    mInterstitialAd = null;
                                    loadAd();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                    mInterstitialAd = null;
                                    loadAd();
                                }
                            });
                        }
                    }
                }
        );
    }

    private void showCleverAd(Activity activity) {
        activity.startActivity(new Intent(activity, CleverInterstitial.class));
    }

    public final void showAd(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onShowAdCompleteListener, "onShowAdCompleteListener");
        // The listener is stored in the shared session before a branch is chosen, so it is
        // recorded both for the fallback screen and for the SDK ad.
        AdsSession.Companion.setOnShowAdCompleteListener(onShowAdCompleteListener);
        if (mInterstitialAd == null) {
            // With no SDK ad ready, the fallback activity is started and a new load begins; the
            // listener is not called here.
            showCleverAd(activity);
            loadAd();
            return;
        }
        InterstitialAd adForCallback = mInterstitialAd;
        if (adForCallback != null) {
            // This callback has no handler for the shown event, so the slot keeps the displayed ad
            // until it is dismissed or fails to show.
            adForCallback.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // The slot is cleared before the listener runs, so a showAd made from inside
                    // the listener finds no ad and takes the fallback branch until the load
                    // started just after finishes.
                    mInterstitialAd = null;
                    onShowAdCompleteListener.onShowAdComplete();
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "adError");
                    super.onAdFailedToShowFullScreenContent(adError);
                    mInterstitialAd = null;
                    onShowAdCompleteListener.onShowAdComplete();
                    loadAd();
                }
            });
        }
        // The show happens only after the callback is attached, so a dismissal or show failure
        // always reaches this caller's listener.
        InterstitialAd loadedAd = mInterstitialAd;
        if (loadedAd != null) {
            loadedAd.show(activity);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void showAdCompleted() {

        }
    }
}
