/*
 * Builds its whole view in code inside an AlertDialog: a preview strip, a six-column grid of the
 * sixteen palette swatches, and a 0..100 brightness bar. A swatch tap sets baseColor, the bar
 * scales it, and updateColor keeps color and the preview in step. OK hands color to the listener,
 * and Cancel only closes the dialog.
 */
package com.app.tattto.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Colour picker dialog: a palette of swatches plus a brightness bar, a preview of the current
 * colour, and OK (hands the colour to the listener) or Cancel.
 */
public class ColorPickerDialog {

    /** Receives the colour picked with OK. */
    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    /**
     * Sixteen opaque ARGB swatches, which fill grid rows of 6, 6 and 4.
     */
    private static final int[] PALETTE = {
            0xFF000000, 0xFF616161, 0xFFBDBDBD, 0xFFFFFFFF, 0xFFF44336, 0xFFE91E63,
            0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
            0xFF8BC34A, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548
    };

    private final AlertDialog dialog;
    private final View preview;
    private final SeekBar brightness;
    /**
     * The swatch before brightness is applied. color is baseColor after the bar's scaling, and it
     * is what OK hands on.
     */
    private int baseColor;
    private int color;

    public ColorPickerDialog(Context context, int initialColor, final OnColorPickedListener listener) {
        baseColor = initialColor;
        // Both start at initialColor with the bar at 100, so the preview first shows the colour
        // unchanged.
        color = initialColor;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        int swatch = (int) (40 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        preview = new View(context);
        preview.setBackgroundColor(color);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, swatch));

        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(6);
        for (final int c : PALETTE) {
            View cell = new View(context);
            cell.setBackgroundColor(c);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseColor = c;
                    // Setting 100 calls the bar's listener only when the progress actually
                    // changes, so updateColor is also called directly for a bar already at 100.
                    brightness.setProgress(100);
                    updateColor();
                }
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = swatch;
            lp.height = swatch;
            lp.setMargins(pad / 4, pad / 4, pad / 4, pad / 4);
            grid.addView(cell, lp);
        }
        root.addView(grid);

        brightness = new SeekBar(context);
        brightness.setMax(100);
        // The listener is attached after this call, so the initial progress does not run
        // updateColor.
        brightness.setProgress(100);
        brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateColor();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(brightness);

        dialog = new AlertDialog.Builder(context)
                .setTitle("Pick a colour")
                .setView(root)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Hands on the colour last shown in the preview, whatever mix of swatch
                        // and brightness produced it.
                        listener.onColorPicked(color);
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }

    /** The chosen swatch scaled by the brightness bar (100 keeps it as is, 0 gives black). */
    private void updateColor() {
        // Alpha stays as it is, and each channel is scaled and rounded. 0xFFF44336 at 50 gives red
        // 122, green 34 and blue 27.
        float f = brightness.getProgress() / 100f;
        color = Color.argb(Color.alpha(baseColor), Math.round(Color.red(baseColor) * f),
                Math.round(Color.green(baseColor) * f), Math.round(Color.blue(baseColor) * f));
        preview.setBackgroundColor(color);
    }

    public void show() {
        dialog.show();
    }
}
