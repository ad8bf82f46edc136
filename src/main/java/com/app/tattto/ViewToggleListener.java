package com.app.tattto;

import android.view.View;

/**
 * Callback receiving the toggled view and a boxed flag, which may be null.
 */
public interface ViewToggleListener {
    void onToggle(View view, Boolean flag);
}
