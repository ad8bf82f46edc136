/*
 * Picks a random app entry from the interstitials.json asset and turns it into a CleverNativeAd
 * whose cover and icon images also come from assets. getAd parses the whole file with Gson on
 * every call, drops null entries and any entry whose appId equals the host package name, then
 * chooses one of the rest at random. cleverNativeAd combines that entry with the two decoded
 * drawables.
 */
package com.ixvovo.ads.native_ad;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ixvovo.ads.presentation.entity.CleverApplication;

import com.google.gson.Gson;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class CleverNativeAdManager {
    private final Context context;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public CleverNativeAdManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    private static final String APPLICATIONS_JSON = "interstitials.json";

    private CleverApplication getAd() throws IOException {
        // The asset is read and parsed again on each call; an IOException from a missing or
        // unreadable file propagates to the caller of cleverNativeAd.
        InputStream inputStream = context.getAssets().open(APPLICATIONS_JSON);
        Intrinsics.checkNotNullExpressionValue(inputStream, "context.assets.open(APPLICATIONS_JSON)");
        CleverApplication[] applications;
        try (InputStreamReader insReader = new InputStreamReader(inputStream)) {
            applications = (new Gson()).fromJson(insReader, CleverApplication[].class);
        }
        Intrinsics.checkNotNullExpressionValue(applications, "Gson().fromJson(reader, Array<CleverApplication>::class.java)");
        List<CleverApplication> nonNullApplications = ArraysKt.filterNotNullTo(applications, new ArrayList<>());
        List<CleverApplication> otherApplications = new ArrayList<>();
        // Skip the entry that advertises the host app itself
        for (CleverApplication element : nonNullApplications) {
            if (!Intrinsics.areEqual(element.getAppId(), context.getPackageName())) {
                otherApplications.add(element);
            }
        }
        // If no other entry remains, for example when the file lists only the host app, Kotlin's
        // random throws NoSuchElementException.
        return CollectionsKt.random(otherApplications, Random.Default);
    }

    private Drawable getAssetDrawable(String imageName) {
        Drawable drawable = null;
        // A missing or unreadable image yields null instead of an exception, so the ad is still
        // built without that picture.
        try (InputStream inputStream = context.getAssets().open(imageName)) {
            Intrinsics.checkNotNullExpressionValue(inputStream, "context.assets.open(imageName)");
            drawable = Drawable.createFromStream(inputStream, null);
        } catch (IOException ignored) {
        }
        return drawable;
    }

    public CleverNativeAd cleverNativeAd() throws IOException {
        CleverApplication ad = getAd();
        return new CleverNativeAd(
                getAssetDrawable(ad.getCover()),
                getAssetDrawable(ad.getIcon()),
                ad.getName(),
                null,
                ad.getDescription(),
                ad.getAppId()
        );
    }
}
