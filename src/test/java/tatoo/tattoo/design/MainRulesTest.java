/*
 * Checks main-screen rules on Robolectric with native graphics, so Bitmap compression, JPEG
 * decoding and pixel reads work on real pixels. A JPEG gets its EXIF orientation tag rewritten and
 * is then passed through AppHelper.rotateBitmapByExif. Camera results are delivered to
 * MainActivity after its camera tile is clicked, once normally and once after the activity is
 * recreated. The permission test changes Build.VERSION.SDK_INT for part of its run and always
 * restores it. The empty My Works check first empties the same Pictures/TattooEditor folder that
 * MyWorksTest fills.
 */
package tatoo.tattoo.design;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.app.tattto.EditorActivity;
import com.app.tattto.MainActivity;
import com.app.tattto.MyWorkActivity;
import com.app.tattto.util.AppHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Rules the main-screen jobs rest on: EXIF rotation, camera results without a picture or after recreation, the media permission (and the storage one below Android 13), the empty My Works state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainRulesTest {

    /**
     * Runs before each test: shared app state is cleared, and the media-images permission is
     * granted so the default-SDK MainActivity has nothing left to ask for.
     */
    @Before
    public void reset() {
        AppState.clear();
        // Tests that need the permission missing must deny it themselves, as
        // grantedMediaPermissionIsNotAskedForAgain does.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Test
    public void jpegWithExifOrientation6ComesOutTurnedClockwise() throws Exception {
        // Left half red, right half blue; a quarter turn clockwise puts red on top.
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        // Columns 0 to 19 of the 40-wide image become red over all 20 rows, which is exactly the
        // left half.
        for (int x = 0; x < 20; x++) for (int y = 0; y < 20; y++) source.setPixel(x, y, Color.RED);
        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "turned.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            // Quality 100 keeps colours close, but JPEG still shifts them a little, so pixels are
            // compared through nearest().
            source.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // compress writes no EXIF block, so the orientation tag is added afterwards and
        // saveAttributes writes it back into the file.
        ExifInterface exif = new ExifInterface(jpeg.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();

        // The decoded bitmap is still 40x20; only the tag read from the path asks for the turn.
        Bitmap turned = AppHelper.rotateBitmapByExif(CreateTabTest.decode(jpeg.getAbsolutePath()), jpeg.getAbsolutePath());
        // A 90° clockwise turn swaps the sides: 40x20 becomes 20x40, and the old left half (x <
        // 20) becomes the top half (y < 20), so (10,8) is red and (10,32) is blue.
        assertEquals(20, turned.getWidth());
        assertEquals(40, turned.getHeight());
        assertEquals(Color.RED, nearest(turned.getPixel(10, 8)));
        assertEquals(Color.BLUE, nearest(turned.getPixel(10, 32)));
    }

    /**
     * Snaps a colour shifted by JPEG to pure red or blue by comparing its two channels, for
     * example (250,3,5) gives RED. Equal channels give BLUE.
     */
    private static int nearest(int c) {
        return Color.red(c) > Color.blue(c) ? Color.RED : Color.BLUE;
    }

    @Test
    public void cameraResultWithoutPictureOrCancelledOpensNoEditor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets delayed work posted during startup run before the camera tile is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.layoutCamera).performClick();
        // The camera request intent is kept so the results below can be delivered against it;
        // clearing the queue means the later null checks see only activities that those results
        // start.
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).clearNextStartedActivities();

        // OK but the camera wrote nothing: a toast, no editor.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        // RESULT_OK with null data, and nothing was written at the output location, so no editor
        // may start.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.Picture_not_exist_in_memory_card), ShadowToast.getTextOfLatestToast());
        // Cancelled: nothing.
        shadowOf(main).receiveResult(camera, Activity.RESULT_CANCELED, null);
        // A cancel must start nothing either; no toast is checked here.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The activity is recreated while the camera app is in front: the picture still opens the editor. */
    @Test
    public void cameraResultAfterRecreationOpensTheEditor() throws Exception {
        // The controller is kept because recreate() is called on it after the camera has been
        // launched.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.get().findViewById(R.id.layoutCamera).performClick();
        Intent camera = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        // recreate() replaces the activity instance; the result then goes to a new MainActivity
        // that never handled the click.
        MainActivity main = controller.recreate().get();
        // Writes a 30x20 red PNG at the intent's EXTRA_OUTPUT uri, where a camera app would write
        // its picture.
        try (OutputStream out = main.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(CreateTabTest.png(30, 20, Color.RED));
        }
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // Width 30 shows the editor got the picture written above through its "Imagepath" extra.
        assertEquals(30, CreateTabTest.decode(editor.getStringExtra("Imagepath")).getWidth());
    }

    @Test
    public void grantedMediaPermissionIsNotAskedForAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With READ_MEDIA_IMAGES granted in reset, the default-SDK activity requests no
        // permission.
        assertNull(shadowOf(main).getLastRequestedPermission());

        // Below Android 13 there is no media permission: the storage one is asked for and, once granted, passes.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field set through reflection; the finally block puts the saved value
        // back so later tests do not run as API 32.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            // Denying the media permission leaves only the storage permission to decide whether a
            // request is made.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // A fresh activity is built after the grant, because the request is checked during
            // setup.
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertNull(shadowOf(main).getLastRequestedPermission());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void myWorksWithoutSavedImagesShowsTheEmptyText() {
        // The folder that My Works lists; files left there by another test would hide the empty
        // text, so they are deleted first. listFiles returns null when the folder does not exist,
        // hence the check.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TattooEditor");
        File[] old = dir.listFiles();
        if (old != null) for (File f : old) f.delete();
        MyWorkActivity works = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        // With no saved images, the empty text is visible and the grid is gone.
        assertEquals(View.VISIBLE, works.findViewById(R.id.txt_no_item).getVisibility());
        assertEquals(View.GONE, works.findViewById(R.id.listView).getVisibility());
    }
}
