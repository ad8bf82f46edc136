package com.ixvovo.ads.native_ad;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ixvovo.ads.presentation.entity.CleverApplication;

import e.d.c.f_2;

import h.p.b_2;
import h.u.c.h_2;
import h.v.c_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Builds an in-house native ad from the bundled interstitials.json asset. An entry whose appId
 * equals the host package is never used.
 */
public final class CleverNativeAdManager {
    private final Context context;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(h.u.c.f_2 marker) {
            this();
        }
    }

    public CleverNativeAdManager(Context context) {
        h_2.f(context, "context");
        this.context = context;
    }

    private static final String APPLICATIONS_JSON = "interstitials.json";

    private CleverApplication getAd() throws IOException {
        // A missing or unreadable asset propagates as an IOException out of cleverNativeAd.
        InputStream inputStream = context.getAssets().open(APPLICATIONS_JSON);
        h_2.e(inputStream, "context.assets.open(APPLICATIONS_JSON)");
        InputStreamReader insReader = new InputStreamReader(inputStream);
        CleverApplication[] applications = (new f_2()).j(insReader, CleverApplication[].class);
        h_2.e(applications, "Gson().fromJson(reader, Array<CleverApplication>::class.java)");
        // Entries are filtered into a fresh list, so the parsed array is left untouched.
        Iterable nonNullApplications = b_2.p(applications, new ArrayList());
        Collection otherApplications = new ArrayList();
        // Skip the entry that advertises the host app itself
        for (Object element : nonNullApplications) {
            if (!h_2.a(((CleverApplication) element).getAppId(), context.getPackageName())) {
                otherApplications.add(element);
            }
        }
        return (CleverApplication) h.p.h_2.n(otherApplications, c_2.b);
    }

    private Drawable getAssetDrawable(String imageName) {
        // Stays null when the image asset cannot be opened or decoded, so the ad may have no cover
        // or no icon.
        Drawable drawable = null;
        try {
            InputStream inputStream = context.getAssets().open(imageName);
            h_2.e(inputStream, "context.assets.open(imageName)");
            drawable = Drawable.createFromStream(inputStream, null);
        } catch (IOException ignored) {
        }
        return drawable;
    }

    public CleverNativeAd cleverNativeAd() throws IOException {
        // Any IOException from reading the list reaches the caller, unlike a failed image, which
        // only yields null.
        CleverApplication ad = getAd();
        return new CleverNativeAd(
                getAssetDrawable(ad.getCover()),
                getAssetDrawable(ad.getIcon()),
                ad.getName(),
                null,
                ad.getDescription(),
                ad.getAppId(),
                8,
                null
        );
    }
}
