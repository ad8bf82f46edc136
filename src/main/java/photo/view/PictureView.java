/*
 * Sizes itself to the largest box that fits the parent's limits and keeps the bitmap's aspect
 * ratio, then stretches the bitmap over that whole box. Because the box already has the bitmap's
 * shape, the drawing is not distorted. Each press and release is passed to the listener with a
 * true or false flag.
 */
package photo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.app.tattto.ViewToggleListener;

/**
 * Shows the editor's picture scaled to fit the space its parent offers (keeping its aspect ratio)
 * and reports presses (flag true) and releases (flag false) to its ViewToggleListener.
 */
public class PictureView extends View {
    private final ViewToggleListener toggleListener;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dest = new Rect();
    private Bitmap picture;

    public PictureView(Context context, ViewToggleListener toggleListener) {
        super(context);
        this.toggleListener = toggleListener;
    }

    public void setPicture(Context context, Bitmap bitmap) {
        // A new layout pass is only needed when the dimensions change. A same-size replacement
        // just redraws, and so does a null bitmap being set again after another null.
        boolean sizeChanged = picture == null || bitmap == null
                || picture.getWidth() != bitmap.getWidth() || picture.getHeight() != bitmap.getHeight();
        picture = bitmap;
        if (sizeChanged) {
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = MeasureSpec.getSize(widthMeasureSpec);
        int maxH = MeasureSpec.getSize(heightMeasureSpec);
        // A zero limit can't be used to scale, so the view falls back to the bitmap's natural
        // size. With no bitmap it measures 0 by 0.
        if (picture == null || maxW == 0 || maxH == 0) {
            setMeasuredDimension(picture == null ? 0 : picture.getWidth(), picture == null ? 0 : picture.getHeight());
            return;
        }
        // The smaller ratio wins so that both sides fit. Example: limits 1080×1500 with a
        // 2000×1000 bitmap give min(0.54, 1.5) = 0.54, which measures 1080×540.
        float scale = Math.min((float) maxW / picture.getWidth(), (float) maxH / picture.getHeight());
        // The floor of 1 keeps a very thin bitmap from rounding down to a zero-size view.
        setMeasuredDimension(Math.max(1, Math.round(picture.getWidth() * scale)),
                Math.max(1, Math.round(picture.getHeight() * scale)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (picture != null) {
            // The whole view is the destination, and the filter flag on paint smooths the scaled
            // bitmap.
            dest.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(picture, null, dest, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            toggleListener.onToggle(this, action == MotionEvent.ACTION_DOWN);
        }
        // Returning true for every event, down included, is what makes this view receive the later
        // up and so report the release.
        return true;
    }
}
