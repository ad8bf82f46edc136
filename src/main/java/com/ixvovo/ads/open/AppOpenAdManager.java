/*
 * Loads and shows a Google Mobile Ads app open ad for one ad unit, keeping at most one loaded ad
 * and treating it as stale after an hour. Loading is started only from showAd: when nothing usable
 * is ready, the caller is told at once that the show is complete and a load begins. isLoadingAd
 * keeps loads from overlapping, isShowingAd blocks a second show while one is on screen, and SDK
 * callbacks reset both. After a dismissal or a failed show the ad is dropped and the next load
 * starts.
 */
package com.ixvovo.ads.open;

import android.app.Activity;
import android.content.Context;

import com.ixvovo.ads.analytics.CleverAdsAnalytics;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class AppOpenAdManager {
    private final Context context;
    private final String adUnitId;

    public AppOpenAdManager(Context context, String adUnitId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        this.context = context;
        this.adUnitId = adUnitId;
    }

    private AppOpenAd appOpenAd = null;
    /**
     * Set when a request starts and cleared in both load callbacks, so at most one request is in
     * flight.
     */
    private boolean isLoadingAd = false;
    /**
     * Set just before the show and cleared only in the dismiss and show-failure callbacks.
     */
    private boolean isShowingAd = false;

    /**
     * Time in epoch milliseconds when the current ad finished loading; it stays 0 until the first
     * load, which does not matter because the ad is still null then.
     */
    private long loadTime = 0;

    private final boolean isAdAvailable() {
        // An ad is usable only while it exists and is under one hour old; an older ad is kept but
        // not shown, and loadAd replaces it because this check fails.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(1);
    }

    private final void loadAd() {
        // The request is skipped while one is already running or a fresh ad is ready, so repeated
        // showAd calls start only one load.
        if (!isLoadingAd && !isAdAvailable()) {
            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
            AppOpenAd.load(context, adUnitId, request,
                    1, new AppOpenAd.AppOpenAdLoadCallback() {

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                            super.onAdFailedToLoad(loadAdError);
                            isLoadingAd = false;
                        }

                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            Intrinsics.checkNotNullParameter(ad, "ad");
                            super.onAdLoaded(ad);
                            CleverAdsAnalytics.Companion.log("app_open_loaded", context);
                            appOpenAd = ad;
                            AppOpenAd adForPaidEvent = appOpenAd;
                            if (adForPaidEvent != null) {
                                adForPaidEvent.setOnPaidEventListener(value -> {
                                    Intrinsics.checkNotNullParameter(AppOpenAdManager.this, "this$0");
                                    Intrinsics.checkNotNullParameter(value, "it");
                                });
                            }
                            isLoadingAd = false;
                            // The time is stamped when the load completes, not when it was
                            // requested, so the hour counts from the ad's arrival.
                            loadTime = (new Date()).getTime();
                        }

                    });
        }
    }

    /**
     * Example for numHours = 1: an ad loaded 59 minutes ago (3,540,000 ms) passes. One loaded exactly 60
     * minutes ago (3,600,000 ms) fails, because the comparison is strict.
     */
    private final boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000L;
        return dateDifference < numHours * numMilliSecondsPerHour;
    }

    public final void showAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Delegates with a listener that does nothing, for callers that need no completion signal.
        showAd(activity, new OnShowAdCompleteListener() {
            @Override
            public void onShowAdComplete() {

            }
        });
    }

    public final void showAd(
            Activity activity,
            OnShowAdCompleteListener onShowAdCompleteListener
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onShowAdCompleteListener, "onShowAdCompleteListener");
        // A call made while an ad is on screen returns without calling the listener.
        if (isShowingAd) {
            return;
        }
        if (!isAdAvailable()) {
            // The listener is told first, so the caller goes on without waiting for the load that
            // starts next.
            onShowAdCompleteListener.onShowAdComplete();
            loadAd();
            return;
        }
        AppOpenAd adForCallback = appOpenAd;
        if (adForCallback != null) {
            adForCallback.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    appOpenAd = null;
                    isShowingAd = false;
                    onShowAdCompleteListener.onShowAdComplete();
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "adError");
                    super.onAdFailedToShowFullScreenContent(adError);
                    appOpenAd = null;
                    isShowingAd = false;
                    onShowAdCompleteListener.onShowAdComplete();
                    loadAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }

            });
        }
        // Set before show, so a showAd made while the ad is opening returns early.
        isShowingAd = true;
        AppOpenAd adToShow = appOpenAd;
        if (adToShow != null) {
            adToShow.show(activity);
        }
    }
}
