package com.ixvovo.ads.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import h.u.c.f_2;
import h.u.c.h_2;

public final class CleverAdsAnalytics {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(f_2 marker) {
            this();
        }

        public final void log(String eventName, Context context) {
            h_2.f(eventName, "eventName");
            h_2.f(context, "context");
            Bundle bundle = new Bundle();
            // The bundle holds one parameter, keyed by the event name itself and always true.
            bundle.putBoolean(eventName, true);
            FirebaseAnalytics.getInstance(context).a(eventName, bundle);
        }

        public final void cleverInterstitialDisplayed(Context context, String appId) {
            h_2.f(context, "context");
            h_2.f(appId, "appId");
            // Each app id produces a distinct event name, so counts are split per app.
            log("clever_interstitial_displayed_" + appId, context);
        }

        public final void cleverInterstitialClicked(Context context, String appId) {
            h_2.f(context, "context");
            h_2.f(appId, "appId");
            log("clever_interstitial_clicked_" + appId, context);
        }

        /**
         * Logs a paid ad impression with its value to Firebase Analytics
         */
        public final void paidImpressionEvent(AdValue adValue, String adUnitId, Context context) {
            h_2.f(adValue, "adValue");
            h_2.f(adUnitId, "adUnitId");
            h_2.f(context, "context");
            Bundle bundle = new Bundle();
            // Recomputed from the install time on every impression.
            bundle.putInt("days_since_install", AnalyticsHelper.Companion.getDaysSinceInstall(context));
            bundle.putLong("valuemicros", adValue.getValueMicros());
            // Converts micros to currency units as a float, so 1500000 micros gives 1.5. The exact
            // long amount is kept in valuemicros.
            bundle.putFloat("value", adValue.getValueMicros() / 1E06F);
            bundle.putString("currency", adValue.getCurrencyCode());
            bundle.putInt("precision", adValue.getPrecisionType());
            bundle.putString("adunitid", adUnitId);
            FirebaseAnalytics.getInstance(context).a("paid_ad_impression", bundle);
        }

    }

}
