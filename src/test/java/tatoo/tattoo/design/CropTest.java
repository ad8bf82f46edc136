/*
 * Opens a two-coloured picture in the editor, crops it by dragging the crop frame in CropActivity,
 * and checks the file returned under "imageUri", the picture the editor shows afterwards, and the
 * cancel path. Touch positions are computed from the view's size the way a fit-centred picture is
 * laid out, so the drag lands on the frame's corner at any view size. Native graphics mode gives
 * real pixels for the colour checks.
 */
package tatoo.tattoo.design;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.tattto.CropActivity;
import com.app.tattto.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: crop the editor's picture; done returns the smaller image under "imageUri", cancel cancels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    /**
     * Down time and event time are both now, with no meta state; the event goes straight to the
     * view, not through the window.
     */
    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void cropsTheDraggedAreaAndCancelCancels() throws Exception {
        // A 100x60 picture, left half red, right half blue, opened in the editor.
        Bitmap bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Columns 0 to 49 stay red and columns 50 to 99 become blue.
        for (int x = 50; x < 100; x++) for (int y = 0; y < 60; y++) bitmap.setPixel(x, y, Color.BLUE);
        File file = new File(Environment.getExternalStorageDirectory(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // EditorTest's helper opens the editor on the saved file's path.
        EditorActivity editor = EditorTest.openEditor(file.getAbsolutePath());
        editor.findViewById(R.id.txt_crop).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), crop.intent.getStringExtra("Imagepath"));

        CropActivity activity = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        // Idle lets layout finish so the crop view has its size.
        shadowOf(Looper.getMainLooper()).idle();
        View view = ((ViewGroup) activity.findViewById(R.id.frame_crop)).getChildAt(0);
        // The picture fits the view; the crop frame starts 10% inside it. Drag its top-left corner
        // to the middle, past the red half.
        float scale = Math.min(view.getWidth() / 100f, view.getHeight() / 60f);
        // Horizontal margin plus 10 picture pixels, which is 10% of the width; top likewise adds
        // 6, which is 10% of 60.
        float left = (view.getWidth() - 100 * scale) / 2 + 10 * scale;
        float top = (view.getHeight() - 60 * scale) / 2 + 6 * scale;
        touch(view, MotionEvent.ACTION_DOWN, left, top);
        // The view's centre is picture x 50, so the corner moves to x 55, past the last red column
        // at 49, while y stays put.
        touch(view, MotionEvent.ACTION_MOVE, view.getWidth() / 2f + 5 * scale, top);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f + 5 * scale, top);
        activity.findViewById(R.id.txt_crop_done).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("imageUri");
        Bitmap cropped = BitmapFactory.decodeFile(path);
        // Left edge 55 and right edge still 10% inside at 90 give width 35; top and bottom stay at
        // 6 and 54, giving height 48. The delta of 1 allows for rounding through the scale.
        assertEquals(35, cropped.getWidth(), 1);
        assertEquals(48, cropped.getHeight(), 1);
        // Every column of the crop lies right of x 50, so both corners are blue.
        assertEquals(Color.BLUE, cropped.getPixel(0, 0));
        assertEquals(Color.BLUE, cropped.getPixel(cropped.getWidth() - 1, cropped.getHeight() - 1));

        // Back in the editor the cropped picture replaces the photo.
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shown = EditorTest.render(((ViewGroup) editor.findViewById(R.id.layout_frame_pic)).getChildAt(0));
        // The first rendered pixel must be close to blue, since the red half was cropped away.
        assertTrue(EditorTest.near(shown.getPixel(1, 1), Color.BLUE));

        // The same request intent again, this time cancelled.
        CropActivity again = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        again.findViewById(R.id.txt_crop_cancel).performClick();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }
}
