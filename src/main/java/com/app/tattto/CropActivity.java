/*
 * Loads the picture named in the intent, rotates it by its EXIF data and hands it to CropView,
 * which keeps the crop rectangle in view pixels over a fitted copy of the image. Only Done runs
 * saveCrop, which converts that rectangle back to bitmap pixels, cuts the bitmap, writes it to the
 * cache folder and finishes with the file's path. Every other exit finishes without a path. The
 * activity and its view share the one rotated bitmap, so the crop rectangle and the saved pixels
 * refer to the same orientation.
 */
package com.app.tattto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.app.tattto.util.AppHelper;
import com.app.tattto.util.Logger;

import java.io.File;
import java.io.FileOutputStream;

import tatoo.tattoo.design.R;

/**
 * Crops the picture at extra "Imagepath" (EXIF-rotated like the editor shows it): a rectangle over
 * the image is moved by dragging inside it and resized by dragging a corner. Done writes the crop as
 * a PNG and returns its path under "imageUri" with RESULT_OK; cancel or back return RESULT_CANCELED.
 */
public class CropActivity extends BaseActivity {
    private CropView cropView;
    /**
     * The rotated bitmap that cropView shows and saveCrop cuts.
     */
    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        String imagePath = getIntent().getStringExtra("Imagepath");
        if (imagePath != null) {
            picture = BitmapFactory.decodeFile(imagePath);
        }
        // A missing extra and an undecodable file both leave picture null and end the activity
        // with RESULT_CANCELED.
        if (picture == null) {
            AppHelper.showToast(getActivity(), "Image not found");
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
            return;
        }
        picture = AppHelper.rotateBitmapByExif(picture, imagePath.replace("file://", ""));

        cropView = new CropView(this, picture);
        FrameLayout container = findViewById(R.id.frame_crop);
        container.addView(cropView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        findViewById(R.id.txt_crop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED, new Intent());
                finish();
            }
        });
        findViewById(R.id.txt_crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });
        trackScreen(getLocalClassName(), null);
    }

    private void saveCrop() {
        try {
            Rect r = cropView.getCropRect();
            // The rect is already inside the bitmap and at least 1x1, which createBitmap requires.
            Bitmap cropped = Bitmap.createBitmap(picture, r.left, r.top, r.width(), r.height());
            // A time-stamped name in the cache folder keeps a new crop from overwriting an earlier
            // one.
            File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
            FileOutputStream stream = new FileOutputStream(out);
            // PNG is lossless, so the quality value of 100 has no effect.
            cropped.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            Logger.logError("CropActivity", "cropped to " + out.getAbsolutePath());
            Intent result = new Intent();
            result.putExtra("imageUri", out.getAbsolutePath());
            setResult(Activity.RESULT_OK, result);
        } catch (Exception e) {
            e.printStackTrace();
            setResult(Activity.RESULT_CANCELED, new Intent());
        }
        finish();
    }

    /** The picture fitted into the view, with the crop rectangle (in view pixels) over it. */
    static class CropView extends View {
        private final Bitmap bitmap;
        /**
         * Where the bitmap is drawn, in view pixels. The crop is kept inside it.
         */
        private final RectF imageRect = new RectF();
        private final RectF crop = new RectF();
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint shadePaint = new Paint();
        private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        /**
         * Touch radius around a corner, 24dp. The minimum crop side is twice this.
         */
        private final float handle;
        /**
         * Index into corners(), or -1 when no corner is held.
         */
        private int dragCorner = -1;
        /**
         * True while the whole rectangle is being moved.
         */
        private boolean dragging = false;
        private float lastX, lastY;

        CropView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            handle = 24 * context.getResources().getDisplayMetrics().density;
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setColor(Color.WHITE);
            framePaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
            shadePaint.setColor(0x99000000);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Fits the whole bitmap, centred. A 2000x1000 bitmap in a 1000x1000 view gets scale
            // 0.5 and imageRect (0,250,1000,750). The crop starts 10% in from each side, at
            // (100,300,900,700). Each size change resets the crop.
            float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            float iw = bitmap.getWidth() * scale, ih = bitmap.getHeight() * scale;
            imageRect.set((w - iw) / 2f, (h - ih) / 2f, (w + iw) / 2f, (h + ih) / 2f);
            crop.set(imageRect);
            crop.inset(iw * 0.1f, ih * 0.1f);
        }

        /** The crop rectangle in the bitmap's pixels (at least 1x1, inside the bitmap). */
        Rect getCropRect() {
            // Before the first layout imageRect is empty, so the whole bitmap is returned.
            if (imageRect.width() <= 0) {
                return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
            // One scale serves both axes because the fit keeps the aspect ratio. In the example
            // above the scale is 2, so the crop maps to (200,100,1800,900).
            float scale = bitmap.getWidth() / imageRect.width();
            int left = Math.max(0, Math.round((crop.left - imageRect.left) * scale));
            int top = Math.max(0, Math.round((crop.top - imageRect.top) * scale));
            int right = Math.min(bitmap.getWidth(), Math.max(left + 1, Math.round((crop.right - imageRect.left) * scale)));
            int bottom = Math.min(bitmap.getHeight(), Math.max(top + 1, Math.round((crop.bottom - imageRect.top) * scale)));
            // The right and bottom clamps keep those edges inside the bitmap and at least one
            // pixel past left and top. The final min keeps left and top below them, as the 1x1
            // minimum needs.
            return new Rect(Math.min(left, right - 1), Math.min(top, bottom - 1), right, bottom);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
            Path shade = new Path();
            // An even-odd fill over both rectangles shades the image only outside the crop.
            shade.setFillType(Path.FillType.EVEN_ODD);
            shade.addRect(imageRect, Path.Direction.CW);
            shade.addRect(crop, Path.Direction.CW);
            canvas.drawPath(shade, shadePaint);
            canvas.drawRect(crop, framePaint);
            float[] c = corners();
            for (int i = 0; i < 4; i++) {
                canvas.drawCircle(c[i * 2], c[i * 2 + 1], handle / 3f, framePaint);
            }
        }

        private float[] corners() {
            // The order is top-left, top-right, bottom-right, bottom-left, and onTouchEvent picks
            // edges by these indices.
            return new float[]{crop.left, crop.top, crop.right, crop.top, crop.right, crop.bottom, crop.left, crop.bottom};
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragCorner = -1;
                    float[] c = corners();
                    // The loop does not stop at a hit, so when corners lie within one handle of
                    // each other, the last matching one wins.
                    for (int i = 0; i < 4; i++) {
                        if (Math.abs(x - c[i * 2]) <= handle && Math.abs(y - c[i * 2 + 1]) <= handle) {
                            dragCorner = i;
                        }
                    }
                    // Moving needs a touch inside the crop and away from every corner.
                    dragging = dragCorner < 0 && crop.contains(x, y);
                    lastX = x;
                    lastY = y;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float min = handle * 2;
                    if (dragCorner >= 0) {
                        // The held corner follows the finger, limited to the image, and each edge
                        // keeps at least two handles (48dp) from the opposite edge. Corners 0 and
                        // 3 move the left edge, 1 and 2 the right, 0 and 1 the top, and 2 and 3
                        // the bottom.
                        float cx = Math.max(imageRect.left, Math.min(imageRect.right, x));
                        float cy = Math.max(imageRect.top, Math.min(imageRect.bottom, y));
                        if (dragCorner == 0 || dragCorner == 3) crop.left = Math.min(cx, crop.right - min);
                        if (dragCorner == 1 || dragCorner == 2) crop.right = Math.max(cx, crop.left + min);
                        if (dragCorner == 0 || dragCorner == 1) crop.top = Math.min(cy, crop.bottom - min);
                        if (dragCorner == 2 || dragCorner == 3) crop.bottom = Math.max(cy, crop.top + min);
                        // Pushing an edge away from its opposite edge can carry it past the image,
                        // so the crop is cut back to the image.
                        crop.intersect(imageRect);
                    } else if (dragging) {
                        // The shift is limited so the rectangle stops at the image edge: with
                        // crop.left 100 and imageRect.left 0, a move of -150 becomes -100.
                        float dx = Math.max(imageRect.left - crop.left, Math.min(imageRect.right - crop.right, x - lastX));
                        float dy = Math.max(imageRect.top - crop.top, Math.min(imageRect.bottom - crop.bottom, y - lastY));
                        crop.offset(dx, dy);
                    }
                    lastX = x;
                    lastY = y;
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Release or cancel ends any corner or move gesture.
                    dragCorner = -1;
                    dragging = false;
                    return true;
            }
            return true;
        }
    }
}
