/*
 * Selects the container edge where BannerAdManager anchors its banner.
 */
package com.ixvovo.ads.banner;

public enum BannerPlacement {
    TOP, BOTTOM
}
