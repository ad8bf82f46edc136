package com.ixvovo.user.engagement.util.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.widget.Button

/**
 * Gives the button press feedback: it shrinks slightly while pressed and springs back on release.
 * The touch is not consumed, so click listeners still fire.
 */
@SuppressLint("ClickableViewAccessibility")
fun Button.setupButton() {
    setOnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.animate().scaleX(1f).scaleY(1f).setDuration(100)
        }
        false
    }
}
