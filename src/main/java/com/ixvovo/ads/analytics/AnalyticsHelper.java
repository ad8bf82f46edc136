package com.ixvovo.ads.analytics;

import android.content.Context;
import android.text.format.DateUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helper class to calculate days since the app was installed.
 */
public final class AnalyticsHelper {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * get epoch time from when the app was installed, or the current time if it can't be read
         */
        private long getInstalledDate(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            long installed = 0;
            try {
                installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (Throwable e) {
                // With this fallback the day count comes out as 0 instead of failing.
                installed = System.currentTimeMillis();
            }
            return installed;
        }

        /**
         * Return the number of days since the app was installed
         */
        public final int getDaysSinceInstall(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Long division truncates, so 129600000 ms (36 hours) counts as 1 day. A clock set
            // earlier than the install time gives a negative count.
            return (int) ((System.currentTimeMillis() - getInstalledDate(context)) / DateUtils.DAY_IN_MILLIS);
        }

    }

}
