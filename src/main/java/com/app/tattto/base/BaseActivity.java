package com.app.tattto.base;

import android.net.Uri;
import android.os.Bundle;

/**
 * The app's BaseActivity plus the path and Uri of the image the camera is asked to write, set
 * before the capture starts and read back when its result arrives. The path is kept in the
 * instance state, so it is still set when the activity was recreated meanwhile.
 */
public class BaseActivity extends com.app.tattto.BaseActivity {

    private String capturedImagePath;
    private Uri capturedImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            capturedImagePath = savedInstanceState.getString("capturedImagePath");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("capturedImagePath", capturedImagePath);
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
