// Stand-in for Play Core tasks OnFailureListener (not served).
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
