/*
 * Draws the drawable through baseMatrix followed by zoomMatrix. baseMatrix fits and centres the
 * image in the view, and zoomMatrix applies the user's scaling and panning in view coordinates.
 * zoom tracks the total scale held in zoomMatrix. Every change goes through applyMatrix, which
 * re-anchors the image and pushes the combined matrix to ImageView. A new drawable or a new view
 * size rebuilds baseMatrix and drops any zoom.
 */
package views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that fits its image in the view and zooms it: pinch to scale (1x to 4x), double
 * tap to toggle 1x / 2.5x, drag to pan while zoomed.
 */
public class ZoomableImageView extends ImageView {

    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Scratch matrix reused for each combined result, so none is allocated per frame.
     */
    private final Matrix drawMatrix = new Matrix();
    private float zoom = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector go on to report double taps and
                // scrolls.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The factor is chosen so the zoom lands on the target. From 1x it is 2.5 / 1,
                // which zooms to 2.5x. From 3x it is 1 / 3, which returns to 1x.
                zoomBy((zoom > 1f ? 1f : DOUBLE_TAP_ZOOM) / zoom, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At 1x the image already fits the view, so there is nothing to pan and the drag
                // is left unhandled.
                if (zoom <= 1f) {
                    return false;
                }
                // dx and dy are distances scrolled, which run opposite to the finger, so they are
                // negated to make the image follow it.
                zoomMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }
        });
    }

    public float getZoom() {
        return zoom;
    }

    /** Scales by factor around (x, y), keeping the zoom within 1x..4x. */
    public void zoomBy(float factor, float x, float y) {
        // The requested factor is replaced by the one that actually reaches the clamped target.
        // Example: at 3x a factor of 2 targets 6x, is clamped to 4x, and applies 4/3.
        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        factor = target / zoom;
        zoom = target;
        zoomMatrix.postScale(factor, factor, x, y);
        // Resetting at 1x throws away accumulated translation and float drift, so fully zooming
        // out lands exactly on the fitted image.
        if (zoom == 1f) {
            zoomMatrix.reset();
        }
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so a pinch and a double tap or drag can be tracked in
        // the same stream.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor sets android:src before this class's fields exist
        if (zoomMatrix != null) {
            resetZoom();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fitted base depends on the view size, so a size change recomputes it and drops the
        // zoom.
        resetZoom();
    }

    private void resetZoom() {
        zoom = 1f;
        zoomMatrix.reset();
        Drawable d = getDrawable();
        baseMatrix.reset();
        // Without a drawable that has a positive intrinsic width, or before the view has a width,
        // baseMatrix stays the identity.
        if (d != null && d.getIntrinsicWidth() > 0 && getWidth() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the zoomed image covering the view where it is larger than the view, then shows it. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null && zoom > 1f) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(r);
            // A scaled image narrower than the view is centred. A wider one is shifted only enough
            // to close a gap at either edge. Example: view 1000 wide, image mapped to 2000 wide
            // with left at 100, so dx = −100 and the left edge sits at 0.
            float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2 - r.left
                    : (r.left > 0 ? -r.left : (r.right < getWidth() ? getWidth() - r.right : 0));
            float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2 - r.top
                    : (r.top > 0 ? -r.top : (r.bottom < getHeight() ? getHeight() - r.bottom : 0));
            // Folding the correction into zoomMatrix makes it persist, so the next gesture starts
            // from the corrected position.
            zoomMatrix.postTranslate(dx, dy);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
