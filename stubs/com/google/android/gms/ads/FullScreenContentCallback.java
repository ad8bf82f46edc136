// Stand-in for Google Mobile Ads FullScreenContentCallback (not served): the callbacks of a shown
// full-screen ad; only the members this app overrides.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
