/*
 * Holds one OnShowAdCompleteListener for the whole process in a static field, read and replaced
 * through the Companion accessors. Any code in the process sees the latest value, and each set
 * replaces the previous listener.
 */
package com.ixvovo.ads.data;

import com.ixvovo.ads.open.OnShowAdCompleteListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdsSession {

    /**
     * Null until a listener is set; setting null clears it.
     */
    private static OnShowAdCompleteListener onShowAdCompleteListener;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final OnShowAdCompleteListener getOnShowAdCompleteListener() {
            return AdsSession.onShowAdCompleteListener;
        }

        public final void setOnShowAdCompleteListener(OnShowAdCompleteListener value) {
            AdsSession.onShowAdCompleteListener = value;
        }
    }
}
