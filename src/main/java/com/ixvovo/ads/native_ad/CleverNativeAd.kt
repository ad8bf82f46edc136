package com.ixvovo.ads.native_ad

import android.graphics.drawable.Drawable

/**
 * An in-house native ad built from one offer. The images are null when their asset could not be
 * read; the advertiser line is not set for in-house offers.
 */
data class CleverNativeAd(
    val cover: Drawable?,
    val icon: Drawable?,
    val headline: String,
    val advertiser: String? = null,
    val body: String,
    val appId: String
)
