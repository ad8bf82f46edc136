/*
 * Draws a track with a filled part and a round thumb, and turns touches into a value. The touch x
 * is mapped onto the track, clamp snaps the result to a step, and changeValue stores it, redraws
 * and tells the listener. setValue takes the same path, so values set from code obey the same
 * range and step rules as touches and fire the listener alike.
 */
package com.app.material;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import tatoo.tattoo.design.R;

/**
 * A horizontal slider over [minValue, maxValue] in steps of stepValue (attributes sl_minValue,
 * sl_maxValue, sl_stepValue, sl_value, sl_color). Listeners get the old and new position as a
 * fraction 0..1 and the old and new value rounded to an int.
 */
public class Slider extends View {

    public interface OnPositionChangeListener {
        void onPositionChanged(Slider slider, float prevPosition, float newPosition, int prevValue, int newValue);
    }

    private float minValue;
    private float maxValue;
    private float stepValue;
    private float value;
    private OnPositionChangeListener positionChangeListener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density, used to size the track, the thumb and the default height in dp.
     */
    private final float density;

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditorSlider);
        minValue = a.getFloat(R.styleable.EditorSlider_sl_minValue, 0f);
        maxValue = a.getFloat(R.styleable.EditorSlider_sl_maxValue, 100f);
        stepValue = a.getFloat(R.styleable.EditorSlider_sl_stepValue, 1f);
        // The starting value is clamped only after min, max and step are read, so an sl_value
        // outside the range or off a step is pulled in.
        value = clamp(a.getFloat(R.styleable.EditorSlider_sl_value, minValue));
        activePaint.setColor(a.getColor(R.styleable.EditorSlider_sl_color, 0xFFE91E63));
        a.recycle();
        trackPaint.setColor(0xFF9E9E9E);
        trackPaint.setStrokeWidth(2 * density);
        activePaint.setStrokeWidth(3 * density);
    }

    public float getValue() {
        return value;
    }

    /** Moves the thumb to value (clamped and snapped to the steps); there is no animation here. */
    public void setValue(float value, boolean animate) {
        changeValue(value);
    }

    public void setOnPositionChangeListener(OnPositionChangeListener listener) {
        positionChangeListener = listener;
    }

    /**
     * Clamps into the range, snaps to the nearest step counted from minValue, then clamps again
     * because rounding up can pass maxValue. With 0..100 and step 40, an input of 100 gives
     * round(2.5)=3 steps, which is 120 and becomes 100.
     */
    private float clamp(float v) {
        v = Math.max(minValue, Math.min(maxValue, v));
        if (stepValue > 0) {
            v = minValue + Math.round((v - minValue) / stepValue) * stepValue;
        }
        return Math.min(maxValue, v);
    }

    private float fraction(float v) {
        // Equal bounds give 0 instead of dividing by zero.
        return maxValue == minValue ? 0f : (v - minValue) / (maxValue - minValue);
    }

    private void changeValue(float newValue) {
        newValue = clamp(newValue);
        // An unchanged value returns here, so the listener only hears real moves.
        if (newValue == value) {
            return;
        }
        float old = value;
        value = newValue;
        invalidate();
        if (positionChangeListener != null) {
            // Positions are reported as fractions of the range and values as rounded ints, so 2.6
            // reports as 3.
            positionChangeListener.onPositionChanged(this, fraction(old), fraction(value),
                    Math.round(old), Math.round(value));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height defaults to 32dp unless the parent fixes it.
        int height = resolveSize((int) (32 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float thumbRadius() {
        return 8 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = thumbRadius();
        // Both track ends are inset by the thumb radius, so the thumb stays inside the view at
        // either end.
        float left = getPaddingLeft() + r;
        float right = getWidth() - getPaddingRight() - r;
        float cy = getHeight() / 2f;
        float x = left + (right - left) * fraction(value);
        canvas.drawLine(left, cy, right, cy, trackPaint);
        canvas.drawLine(left, cy, x, cy, activePaint);
        canvas.drawCircle(x, cy, r, activePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN stops the parent from taking the gesture, then falls through so that
                // a tap alone also moves the thumb.
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float r = thumbRadius();
                float left = getPaddingLeft() + r;
                float right = getWidth() - getPaddingRight() - r;
                // Maps the touch onto the inset track. At width 200 px, density 1 and no padding,
                // the track runs 8..192, so x=100 gives 92/184=0.5, which is 50 on a 0..100 range.
                float f = right > left ? (event.getX() - left) / (right - left) : 0f;
                changeValue(minValue + Math.max(0f, Math.min(1f, f)) * (maxValue - minValue));
                return true;
        }
        // Other actions are consumed as well.
        return true;
    }
}
