/*
 * Drives the editor activity under Robolectric with native graphics, checking both drawn pixels
 * and the intents the editor starts. The first test opens a generated photo that carries a
 * rotation tag, feeds back a sticker result, applies an effect, and then saves, shares and opens
 * My Works. The second test counts saves and checks which follow-up comes after each: the
 * interstitial, the rate prompt or nothing, as the rating and ad-free preferences change. The
 * static helpers write the photo, build the activity, poll while idling the main looper, render
 * views to bitmaps and compare colours with a tolerance. The package-visible helpers can also be
 * called from other tests in this package.
 */
package tatoo.tattoo.design;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.tattto.EditorActivity;
import com.app.tattto.MyWorkActivity;
import com.app.tattto.StickerListActivity;
import com.app.tattto.view.StickerView;
import com.ixvovo.ads.presentation.interstitial.CleverInterstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

import app.rateapp.likedialog.LikeDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the editor (picture, sticker, effect, save, share, My Works) and its save counter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    @Before
    public void reset() {
        AppState.clear();
        // Makes sure the shared Pictures directory exists before any save, because savedPngs looks
        // for a TattooEditor folder inside it.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
    }

    /** A 60x30 JPEG, left half red and right half blue, tagged to be shown turned 90 degrees clockwise. */
    static String writePhoto() throws Exception {
        // The photo is 60 wide and 30 tall. Columns 30 to 59 are overwritten with blue, which
        // leaves the left half red.
        Bitmap bitmap = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int x = 30; x < 60; x++) for (int y = 0; y < 30; y++) bitmap.setPixel(x, y, Color.BLUE);
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 is lossy, so colours read back from this photo are compared later
            // with near() rather than with equality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        // ORIENTATION_ROTATE_90 asks viewers to turn the image clockwise. Upright, it is 30 wide
        // and 60 tall, with the red half on top and the blue half at the bottom.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        // Rewrites the file in place with the tag, so the returned path points at the tagged JPEG.
        exif.saveAttributes();
        return file.getAbsolutePath();
    }

    /** The editor as ImagePickerFragment opens it. */
    static EditorActivity openEditor(String path) {
        Bundle bundle = new Bundle();
        // The editor reads the picture path from this extra.
        bundle.putString("Imagepath", path);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class).putExtras(bundle);
        // setup() runs the activity through create, start, resume and becoming visible in one
        // call.
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // Runs main-thread work that the editor posted while starting, so the picture is in place
        // when the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /**
     * Polls up to 500 times, 20 ms apart (about 10 s). Between checks it idles the main looper so
     * that results posted from background threads are delivered.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop, so a condition that never came true fails with "timed
        // out".
        assertTrue("timed out", done.getAsBoolean());
    }

    static Bitmap render(View view) {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Each of red, green and blue must differ by less than 40, and alpha is ignored. For example,
     * 0xFFFF0000 against (230, 20, 10) differs by 25, 20 and 10, so it counts as near.
     */
    static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 40 && Math.abs(Color.green(a) - Color.green(b)) < 40
                && Math.abs(Color.blue(a) - Color.blue(b)) < 40;
    }

    static boolean contains(Bitmap bitmap, int color) {
        // Scans every pixel and returns at the first match. Pixels with alpha of 200 or less are
        // skipped, so transparent areas and soft edges never match.
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (Color.alpha(bitmap.getPixel(x, y)) > 200 && near(bitmap.getPixel(x, y), color)) return true;
        return false;
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and up share the down time t and the same point, so they form one gesture; the up
        // comes 50 ms after the down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the view's posted click handling run before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File[] savedPngs() {
        // Matches the .png suffix case-insensitively inside Pictures/TattooEditor.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TattooEditor")
                .listFiles((d, name) -> name.toLowerCase().endsWith(".png"));
        // listFiles gives null when the folder does not exist yet, so before the first save this
        // returns an empty array and length checks still work.
        return files == null ? new File[0] : files;
    }

    @Test
    public void rotatedPictureStickerEffectSaveShareAndMyWorks() throws Exception {
        EditorActivity editor = openEditor(writePhoto());
        ViewGroup pictureFrame = editor.findViewById(R.id.layout_frame_pic);
        View picture = pictureFrame.getChildAt(0);
        // Taller than wide shows the rotation tag was honoured, since the stored photo is 60x30.
        assertTrue("shown turned upright", picture.getHeight() > picture.getWidth());
        Bitmap shown = render(picture);
        // Samples 2 px from the top and 3 px from the bottom to stay off the edge rows; the
        // tolerance absorbs JPEG loss.
        assertTrue(near(shown.getPixel(shown.getWidth() / 2, 2), Color.RED));
        assertTrue(near(shown.getPixel(shown.getWidth() / 2, shown.getHeight() - 3), Color.BLUE));

        // Tattoos -> sticker picker; its result puts a sticker over the picture.
        editor.findViewById(R.id.txt_tattoos).performClick();
        // Clicking Tattoos must have started the sticker list for a result; its reply is faked
        // next with an asset path.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(StickerListActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("image", "assets://oldschool/anchor.png"));
        // Clears the recorded starts so the later getNextStartedActivity calls see only what the
        // save started.
        shadowOf(editor).clearNextStartedActivities();
        ViewGroup saveFrame = editor.findViewById(R.id.save_frame);
        // The sticker is added asynchronously. Once it is there, the save frame holds the picture
        // at index 0 and the sticker at index 1.
        waitFor(() -> saveFrame.getChildCount() == 2);
        assertTrue(saveFrame.getChildAt(1) instanceof StickerView);
        int stickerColor;
        try (InputStream in = editor.getAssets().open("oldschool/anchor.png")) {
            Bitmap asset = BitmapFactory.decodeStream(in);
            // The asset's centre pixel is the reference colour used later to find the sticker in
            // the saved PNG.
            stickerColor = asset.getPixel(asset.getWidth() / 2, asset.getHeight() / 2);
        }

        // Effect panel, tap the first effect: the picture's pixels change.
        editor.findViewById(R.id.txt_effect).performClick();
        // Lets the effect panel fill its list before a child is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup effects = editor.findViewById(R.id.listView_effect);
        View first = effects.getChildAt(1);
        // The tap goes through the list's own touch dispatch, so its item-click handling runs. The
        // coordinates are relative to the list, at the centre of child 1.
        tap(effects, (first.getLeft() + first.getRight()) / 2f, first.getHeight() / 2f);
        Bitmap filtered = render(pictureFrame.getChildAt(0));
        // sameAs compares size and every pixel, so any change from the effect makes it false.
        assertFalse(filtered.sameAs(shown));

        // Save: a PNG with picture and sticker but no edit frame or handles, then the interstitial.
        editor.findViewById(R.id.img_save).performClick();
        // The file appears when the background task opens it; the saved path is stored only
        // after it is written and closed.
        waitFor(() -> savedPngs().length == 1 && !PreferenceManager.getDefaultSharedPreferences(editor)
                .getString("Tattoo Editor:PREF_SAVEDPATH", "").isEmpty());
        // The first save of the run is followed by the interstitial.
        assertEquals(CleverInterstitial.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(savedPngs()[0].getAbsolutePath());
        // The PNG has the save frame's on-screen width.
        assertEquals(saveFrame.getWidth(), saved.getWidth());
        // Exact equality works here because PNG is lossless.
        assertEquals(filtered.getPixel(filtered.getWidth() / 2, 2), saved.getPixel(saved.getWidth() / 2, 2));
        assertTrue("sticker", contains(saved, stickerColor));
        // No opaque near-white pixel may appear, which shows the sticker's edit frame was left out
        // of the image.
        assertFalse("frame", contains(saved, Color.WHITE));
        Bitmap handle = BitmapFactory.decodeResource(editor.getResources(), R.drawable.ic_sticker_delete);
        // The delete handle's centre colour must be absent, so the handles were not drawn either.
        assertFalse("handle", contains(saved, handle.getPixel(handle.getWidth() / 2, handle.getHeight() / 2)));

        // Share sends the saved image.
        editor.findViewById(R.id.img_share).performClick();
        // Sharing may finish work off the main thread first, so this waits until some start is
        // recorded.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = editor.getContentResolver().openInputStream(stream)) {
            // Reading through the content resolver proves the uri resolves to an image as wide as
            // the saved PNG.
            assertEquals(saved.getWidth(), BitmapFactory.decodeStream(in).getWidth());
        }

        editor.findViewById(R.id.img_myWork).performClick();
        assertEquals(MyWorkActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    private static long likeDialogs() {
        // Counts LikeDialog instances among all dialogs shown so far, open or dismissed, so the
        // count can only grow during a test.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LikeDialog).count();
    }

    private static void assertStarted(EditorActivity editor, Class<?> type) {
        // getNextStartedActivity removes what it returns, so expecting null means nothing was
        // started since the previous check.
        Intent next = shadowOf(editor).getNextStartedActivity();
        if (type == null) assertNull(next);
        else assertEquals(type.getName(), next.getComponent().getClassName());
    }

    /** Saves alternate: odd -> interstitial, even -> rate prompt; a dismissed prompt gives the ad, ad-free nothing. */
    @Test
    public void saveCounterAlternatesInterstitialAndRatePrompt() throws Exception {
        EditorActivity editor = openEditor(writePhoto());
        View save = editor.findViewById(R.id.img_save);
        Context app = RuntimeEnvironment.getApplication();

        // Save 1 (odd) starts the interstitial and shows no rate prompt.
        save.performClick();
        assertStarted(editor, CleverInterstitial.class);
        assertEquals(0, likeDialogs());

        // Save 2 (even) starts nothing and shows the rate prompt instead.
        save.performClick();
        assertStarted(editor, null);
        assertEquals(1, likeDialogs());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Save 3 (odd) starts the interstitial again after the prompt was dismissed.
        save.performClick();
        assertStarted(editor, CleverInterstitial.class);

        // Sets dont_show_rate_app in the preferences file named "shared" plus the package name.
        app.getSharedPreferences("shared" + app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("dont_show_rate_app", true).commit();
        // Save 4 is even, but with the rate flag set it starts the interstitial instead of showing
        // a prompt.
        save.performClick();
        assertStarted(editor, CleverInterstitial.class);

        // ad_free lives in the default preferences, not the "shared" file.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("ad_free", true).commit();
        save.performClick();
        // Save 5 starts nothing, and the prompt count stays at 1.
        assertStarted(editor, null);
        assertEquals(1, likeDialogs());
        // Each save's task ends with its toast.
        waitFor(() -> ShadowToast.shownToastCount() == 5);
    }
}
