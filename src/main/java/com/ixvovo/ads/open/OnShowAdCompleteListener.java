package com.ixvovo.ads.open;

/**
 * Called once a full-screen ad is done (dismissed, failed to show, or not available), so the
 * caller can carry on.
 */
public interface OnShowAdCompleteListener {
    void onShowAdComplete();
}
