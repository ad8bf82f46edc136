/*
 * Base for the app's screens. onCreate removes the title bar, styles the status bar and creates
 * the image loader, loading overlay, ad progress dialog and analytics handle that subclasses use
 * through these public fields. Subclasses must call super.onCreate before using any of them,
 * because each stays null until then.
 */
package com.app.tattto;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.app.tattto.util.AppHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BaseActivity extends AppCompatActivity {

    public FirebaseAnalytics analytics;
    public ProgressDialog progressDialog;
    public ImageLoader imageLoader;
    public views.Loader loader;

    public void trackScreen(String screenName, String scrClass) {
        try {
            // Prefixing an empty string turns a null name into the text "null" rather than passing
            // null. Any failure here is only printed.
            analytics.setCurrentScreen(BaseActivity.this, "" + screenName, scrClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Activity getActivity() {
        return BaseActivity.this;
    }

    public void logEvent(String eventName) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(eventName, true);
        this.analytics.logEvent(eventName, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any content view is set. That holds because subclasses call
        // setContentView after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        AppHelper.applyStatusBarAndGetWidth(getActivity());
        imageLoader = AppHelper.initImageLoader(getActivity());
        loader = new views.Loader(getActivity());

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Loading Ad");
        progressDialog.setMessage("Please wait while loading advt.");

        analytics = FirebaseAnalytics.getInstance(this);

    }
}
