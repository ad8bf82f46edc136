package com.app.tattto;

import android.media.MediaScannerConnection;

import com.ixvovo.ads.application.CleverAdsApplication;

import java.io.File;

import tatoo.tattoo.design.R;

/**
 * The app's Application: sets up the app-open ad and makes saved files visible to the media store.
 */
public class MyApplication extends CleverAdsApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        setOpenAd(getString(R.string.app_open_ad_id));
    }

    /**
     * Asks the media scanner to index the file, so galleries show it.
     */
    public void scanMediaFile(File file) {
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
    }
}
