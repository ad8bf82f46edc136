/*
 * Sends ad events to Firebase Analytics through methods on the static Companion object. The two
 * interstitial methods append the app id to a fixed prefix and pass the result to log. log sends
 * an event carrying one boolean parameter. paidImpressionEvent builds its own bundle from the
 * AdValue and the install age from AnalyticsHelper. Each call gets the FirebaseAnalytics instance
 * from the context it is given.
 */
package com.ixvovo.ads.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CleverAdsAnalytics {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void log(String eventName, Context context) {
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            Intrinsics.checkNotNullParameter(context, "context");
            Bundle bundle = new Bundle();
            // The only parameter reuses the event name as its key, so app id "abc" in
            // cleverInterstitialClicked logs {"clever_interstitial_clicked_abc": true}.
            bundle.putBoolean(eventName, true);
            FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
        }

        public final void cleverInterstitialDisplayed(Context context, String appId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(appId, "appId");
            log("clever_interstitial_displayed_" + appId, context);
        }

        public final void cleverInterstitialClicked(Context context, String appId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(appId, "appId");
            log("clever_interstitial_clicked_" + appId, context);
        }

        /**
         * Logs a paid ad impression with its value to Firebase Analytics
         */
        public final void paidImpressionEvent(AdValue adValue, String adUnitId, Context context) {
            Intrinsics.checkNotNullParameter(adValue, "adValue");
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
            Intrinsics.checkNotNullParameter(context, "context");
            Bundle bundle = new Bundle();
            // Whole days since install, rounded down by AnalyticsHelper.
            bundle.putInt("days_since_install", AnalyticsHelper.Companion.getDaysSinceInstall(context));
            bundle.putLong("valuemicros", adValue.getValueMicros());
            // Dividing micros by one million gives currency units, so 2500000 becomes 2.5; the
            // float can round large values, while "valuemicros" keeps the exact long.
            bundle.putFloat("value", adValue.getValueMicros() / 1E06F);
            bundle.putString("currency", adValue.getCurrencyCode());
            bundle.putInt("precision", adValue.getPrecisionType());
            bundle.putString("adunitid", adUnitId);
            FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression", bundle);
        }

    }

}
