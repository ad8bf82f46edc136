/*
 * Keeps the sticker's whole placement in one matrix from bitmap pixels to view pixels. Drawing,
 * the handle positions and the body hit test all derive from it, and the mirror is applied only
 * while drawing. A touch down picks a mode (drag, handle or pinch) by what it hits, each move
 * updates the matrix in that mode, and up or cancel clear the mode. The listener is told of delete
 * taps, selection and bringing to front. The view neither removes itself nor changes its own edit
 * state.
 */
package com.app.tattto.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import tatoo.tattoo.design.R;

/**
 * One sticker bitmap over the picture. Dragging moves it, the corner handle (or two fingers) scales
 * and rotates it, the other handles delete or mirror it. Only a sticker in edit draws its frame and
 * handles, so a saved frame shows none of them. Touches outside the sticker are left to the views
 * below.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onRemove();

        void onBringToFront(StickerView stickerView);

        void onSelected(StickerView stickerView);
    }

    /**
     * MODE_HANDLE comes from the corner handle, and MODE_PINCH from a second finger during a drag.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_HANDLE = 2;
    private static final int MODE_PINCH = 3;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * Set once the bitmap is centred, so later layouts keep the user's placement. setBitmap clears
     * it.
     */
    private boolean placed = false;
    private boolean inEdit = false;
    private boolean flipEnabled = false;
    /**
     * Applied only in onDraw, so corners, handles and hit tests ignore the mirror.
     */
    private boolean flipped = false;
    private OperationListener operationListener;

    private final Bitmap deleteIcon;
    private final Bitmap flipIcon;
    private final Bitmap resizeIcon;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private int mode = MODE_NONE;
    private float lastX, lastY;
    /**
     * Distance and angle from the pivot when a scale gesture starts. startMatrix holds the matrix
     * at that moment.
     */
    private float startDistance, startAngle;
    private final Matrix startMatrix = new Matrix();

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sticker_delete);
        flipIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sticker_flip);
        resizeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sticker_resize);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // The new bitmap is recentred. If the view has no size yet, placeBitmap waits for
        // onSizeChanged or onDraw.
        placed = false;
        placeBitmap();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** A sticker with flip on shows the mirror handle. */
    public void setFlipView(Boolean flipView) {
        // null counts as off.
        flipEnabled = flipView != null && flipView;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        operationListener = listener;
    }

    /** Takes only a size it is given exactly, so it never widens a parent that wraps the picture. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any mode other than EXACTLY gives 0.
        setMeasuredDimension(
                MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : 0,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeBitmap();
    }

    /** Centres the sticker at half the view's width, once the view has a size. */
    private void placeBitmap() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Fits the bitmap inside half the width and half the height. A 400x400 bitmap in a
        // 1000x800 view gets scale min(1.25, 1)=1, with its top-left at (300,200).
        float scale = Math.min(getWidth() / 2f / bitmap.getWidth(), getHeight() / 2f / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    /** Corners of the sticker on screen: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        // Callers check bitmap for null before calling this.
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        placeBitmap();
        // The mirror goes on a copy, leaving matrix unflipped.
        Matrix drawMatrix = new Matrix(matrix);
        if (flipped) {
            // Mirroring about the bitmap's centre, in bitmap space, keeps the sticker in place
            // under any rotation or scale.
            drawMatrix.preScale(-1, 1, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        }
        canvas.drawBitmap(bitmap, drawMatrix, bitmapPaint);
        if (!inEdit) {
            return;
        }
        float[] c = corners();
        // The frame joins the mapped corners, so it turns with the sticker.
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            canvas.drawLine(c[i * 2], c[i * 2 + 1], c[j * 2], c[j * 2 + 1], borderPaint);
        }
        // Delete sits at top-left, flip at top-right and resize at bottom-right. onTouchEvent
        // tests the same corners.
        drawIcon(canvas, deleteIcon, c[0], c[1]);
        if (flipEnabled) {
            drawIcon(canvas, flipIcon, c[2], c[3]);
        }
        drawIcon(canvas, resizeIcon, c[4], c[5]);
    }

    private void drawIcon(Canvas canvas, Bitmap icon, float x, float y) {
        canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
    }

    private boolean onIcon(Bitmap icon, float cx, float cy, float x, float y) {
        // The hit box is a square around the corner, reaching half the icon's larger side in each
        // direction.
        float r = Math.max(icon.getWidth(), icon.getHeight()) / 2f;
        return Math.abs(x - cx) <= r && Math.abs(y - cy) <= r;
    }

    private boolean onSticker(float x, float y) {
        Matrix inverse = new Matrix();
        // Mapping the touch back through the inverse puts it in bitmap pixels, so rotated and
        // scaled stickers are hit exactly.
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    private PointF center() {
        float[] p = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] c = corners();
                // Handles are tested before the body and only in edit, so a handle over the body
                // wins and a hidden handle does nothing.
                if (inEdit && onIcon(deleteIcon, c[0], c[1], x, y)) {
                    if (operationListener != null) {
                        operationListener.onRemove();
                    }
                    return true;
                }
                if (inEdit && flipEnabled && onIcon(flipIcon, c[2], c[3], x, y)) {
                    flipped = !flipped;
                    invalidate();
                    return true;
                }
                if (inEdit && onIcon(resizeIcon, c[4], c[5], x, y)) {
                    PointF mid = center();
                    // The handle gesture measures from the sticker's centre, which also serves as
                    // the pivot.
                    startDistance = distance(mid.x, mid.y, x, y);
                    startAngle = angle(mid.x, mid.y, x, y);
                    startMatrix.set(matrix);
                    mode = MODE_HANDLE;
                    return true;
                }
                if (!onSticker(x, y)) {
                    // A miss returns false, leaving the touch to the views below.
                    return false;
                }
                // onSelected fires only for a sticker not yet in edit. The sticker is raised and
                // reported on every hit.
                if (!inEdit && operationListener != null) {
                    operationListener.onSelected(this);
                }
                bringToFront();
                if (operationListener != null) {
                    operationListener.onBringToFront(this);
                }
                mode = MODE_DRAG;
                lastX = x;
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger turns a drag into a pinch only when exactly two fingers are
                // down.
                if (mode == MODE_DRAG && event.getPointerCount() == 2) {
                    startDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    startAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    startMatrix.set(matrix);
                    mode = MODE_PINCH;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    // Dragging adds each move's delta to the matrix.
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == MODE_HANDLE) {
                    // Each move starts again from startMatrix and applies the total change since
                    // the gesture began, so small steps do not pile up. A distance going from 100
                    // to 150 scales by 1.5, and an angle going from 0 to 30 rotates by 30 degrees.
                    matrix.set(startMatrix);
                    PointF mid = center();
                    scaleAndRotate(mid, distance(mid.x, mid.y, x, y), angle(mid.x, mid.y, x, y));
                } else if (mode == MODE_PINCH && event.getPointerCount() >= 2) {
                    matrix.set(startMatrix);
                    // The pinch also turns about the sticker's centre, not the midpoint of the
                    // fingers.
                    PointF mid = center();
                    scaleAndRotate(mid, distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)),
                            angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == MODE_PINCH) {
                    // Lifting a finger ends the pinch without falling back to a drag. The next
                    // ACTION_DOWN starts over.
                    mode = MODE_NONE;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
        }
        return true;
    }

    private void scaleAndRotate(PointF mid, float distance, float angle) {
        // A start touch exactly on the centre gives distance 0. Scaling is then skipped instead of
        // dividing by zero, and only rotation applies.
        if (startDistance > 0) {
            float scale = distance / startDistance;
            matrix.postScale(scale, scale, mid.x, mid.y);
        }
        matrix.postRotate(angle - startAngle, mid.x, mid.y);
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        // atan2 here and postRotate both use the view's downward y axis, so the angle difference
        // turns the sticker the way the finger went.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
