/*
 * Keeps a photo file path and a captured image URI across activity recreation. The setters store
 * them, onSaveInstanceState writes each non-null value into the bundle under its own key, and
 * onActivityCreated reads back whichever keys are present.
 */
package com.app.tattto.fragments;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BasePhotoFragment extends Fragment {

    private String photoPath = null;
    private Uri capturedImageUri = null;

    public void setCapturedImageUri(Uri capturedImageUri) {
        this.capturedImageUri = capturedImageUri;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // A null bundle means a fresh start, so the fields keep whatever the setters put there.
        if (bundle != null) {
            if (bundle.containsKey("mCurrentPhotoPath")) {
                photoPath = bundle.getString("mCurrentPhotoPath");
            }
            if (bundle.containsKey("mCapturedImageURI")) {
                // The URI was saved in its string form, so it is parsed back here.
                capturedImageUri = Uri.parse(bundle.getString("mCapturedImageURI"));
            }
        }
        super.onActivityCreated(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (photoPath != null) {
            bundle.putString("mCurrentPhotoPath", photoPath);
        }
        if (capturedImageUri != null) {
            bundle.putString("mCapturedImageURI", capturedImageUri.toString());
        }
        super.onSaveInstanceState(bundle);
    }
}
