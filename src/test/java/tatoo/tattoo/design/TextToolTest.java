/*
 * Opens the text tool as its caller does, then works each control the way a user would: the edit
 * dialog, a tap on the size slider, the colour picker dialog and a tap on the font list, checking
 * the label after each. Helpers send a down/up touch pair and then run the main looper, and search
 * a dialog's view tree by type and text. The first test then checks that done writes temp.png in
 * Pictures at the label's width with pixels of the picked colour. The second checks that cancel
 * finishes with RESULT_CANCELED.
 */
package tatoo.tattoo.design;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import com.app.tattto.TextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: the text tool: text, size, colour and font through its controls; done returns temp.png, cancel cancels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextToolTest {

    /** As EditorActivity opens it: an empty bundle, request 36555. */
    private static TextActivity open() {
        // Makes sure the public Pictures folder exists, since the done path is checked to lie
        // there.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextActivity.class).putExtras(new Bundle());
        TextActivity text = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        idle();
        return text;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Down and up at the same point, 50 ms apart, in the view's own coordinates; idling afterward
     * runs whatever the click posted to the main thread.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Depth-first, returning the first match. A null text matches any view of the type, while a
     * given text requires type to be a kind of TextView, since the root is cast to TextView.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().equalsIgnoreCase(text))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void styledTextIsSavedAsTempPng() {
        TextActivity activity = open();
        TextView label = activity.findViewById(R.id.txt_main);

        // Edit text: the dialog's input, then OK.
        activity.findViewById(R.id.lin_edit).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, EditText.class, null).setText("Ink");
        find(dialog, Button.class, "OK").performClick();
        assertEquals("Ink", label.getText().toString());

        // Size slider: a tap at its right end gives the largest size (80sp).
        View size = activity.findViewById(R.id.slider_text_size);
        // x is the rightmost pixel inside the slider and y is its middle; this relies on setup
        // having laid the slider out with a non-zero size.
        tap(size, size.getWidth() - 1, size.getHeight() / 2f);
        // applyDimension turns 80sp into pixels with the display's metrics, and 0.5 px of rounding
        // is allowed.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 80, activity.getResources().getDisplayMetrics()),
                label.getTextSize(), 0.5f);

        // Colour tab, first colour: pick the red swatch in the picker.
        activity.findViewById(R.id.lin_textcolor).performClick();
        activity.findViewById(R.id.frame_color_1).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Child 4 of the picker's grid is the swatch whose colour is checked below.
        find(picker.getWindow().getDecorView(), GridLayout.class, null).getChildAt(4).performClick();
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        int red = ((ColorDrawable) activity.findViewById(R.id.frame_color_1).getBackground()).getColor();
        assertEquals(0xFFF44336, red);

        // Style tab, tap the second font.
        activity.findViewById(R.id.lin_textStyle).performClick();
        idle();
        // assertNotSame compares references, so any new Typeface object passes.
        Typeface before = label.getTypeface();
        ViewGroup fonts = activity.findViewById(R.id.listView);
        View second = fonts.getChildAt(1);
        // The tap goes to the list at the second item's centre rather than to the item itself, so
        // the list's own touch handling picks it; the y value assumes that item starts at the
        // list's top.
        tap(fonts, (second.getLeft() + second.getRight()) / 2f, second.getHeight() / 2f);
        assertNotSame(before, label.getTypeface());

        idle();
        activity.findViewById(R.id.img_done).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("image");
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "temp.png").getAbsolutePath(), path);
        Bitmap png = BitmapFactory.decodeFile(path);
        assertEquals(label.getWidth(), png.getWidth());
        boolean redInk = false;
        // Stops at the first pixel that is nearly opaque, with a high red channel and low green
        // and blue channels.
        for (int x = 0; x < png.getWidth() && !redInk; x++) {
            for (int y = 0; y < png.getHeight() && !redInk; y++) {
                int c = png.getPixel(x, y);
                redInk = Color.alpha(c) > 200 && Color.red(c) > 180 && Color.green(c) < 120 && Color.blue(c) < 120;
            }
        }
        assertTrue("text drawn in the picked colour", redInk);
    }

    @Test
    public void cancelReturnsCanceled() {
        TextActivity activity = open();
        activity.findViewById(R.id.img_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
