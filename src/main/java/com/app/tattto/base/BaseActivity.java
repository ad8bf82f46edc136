package com.app.tattto.base;

import android.app.Activity;
import android.net.Uri;

/**
 * The app's BaseActivity plus the path and Uri of the image the camera is asked to write, set
 * before the capture starts and read back when its result arrives.
 */
public class BaseActivity extends com.app.tattto.BaseActivity {

    private String capturedImagePath;
    private Uri capturedImageUri;

    public Activity getActivity() {
        return this;
    }

    public String getCapturedImagePath() {
        return capturedImagePath;
    }

    public void setCapturedImagePath(String capturedImagePath) {
        this.capturedImagePath = capturedImagePath;
    }

    public Uri getCapturedImageUri() {
        return capturedImageUri;
    }

    public void setCapturedImageUri(Uri capturedImageUri) {
        this.capturedImageUri = capturedImageUri;
    }
}
