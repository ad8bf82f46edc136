package com.app.tattto;

import android.view.View;

/**
 * Callback receiving the touched view and whether it is pressed (true) or released (false), as a
 * boxed flag, which may be null.
 */
public interface ViewToggleListener {
    void onToggle(View view, Boolean pressed);
}
