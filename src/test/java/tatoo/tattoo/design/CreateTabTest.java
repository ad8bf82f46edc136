/*
 * Follows the Create tab from MainActivity to EditorActivity twice: a camera tap answered by a PNG
 * written where the FileProvider uri points, then a gallery tap that first opens the in-house
 * interstitial and opens the picker only after the ad closes. The png and decode helpers are
 * static so the dashboard test can use them too. Native graphics mode makes Bitmap encode and
 * decode real pixels, so sizes and colours can be checked after the round trip through the
 * editor's image path.
 */
package tatoo.tattoo.design;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.app.tattto.EditorActivity;
import com.app.tattto.MainActivity;
import com.ixvovo.ads.presentation.interstitial.CleverInterstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: Create tab: camera (FileProvider output) or gallery pick -> editor; every 2nd tap the in-house interstitial first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateTabTest {

    @Before
    public void reset() {
        AppState.clear();
        // The gallery picker needs READ_MEDIA_IMAGES; it is granted after AppState.clear for every
        // test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * Produces a w by h PNG filled with one colour; PNG is lossless and ignores the quality value,
     * so decoded pixels equal the colour.
     */
    static byte[] png(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * BitmapFactory returns null rather than throwing when the file is no image, so a later
     * getWidth would fail with NullPointerException.
     */
    static Bitmap decode(String path) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Moves the main looper's clock forward and runs everything that falls due in that time.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void cameraThenGalleryAfterInterstitialOpenEditorWithThePicture() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second lets work posted during setup run before the first tap.
        idle(1);

        // 1st tap, camera: no ad; the camera writes into the FileProvider uri.
        main.findViewById(R.id.layoutCamera).performClick();
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("tatoo.tattoo.design.provider", output.getAuthority());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // The camera app writes where the provider's "files" root maps the uri.
        assertTrue(output.getPath().startsWith("/files/photos/"));
        // substring(7) strips the seven characters of "/files/" and keeps "photos/<name>",
        // resolved against the files folder the way the provider maps it.
        try (OutputStream out = new FileOutputStream(new File(main.getFilesDir(), output.getPath().substring(7)))) {
            out.write(png(30, 20, Color.RED));
        }
        // The camera returns no data intent, so the activity must find the picture through the
        // output uri it kept.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        Bitmap shot = decode(editor.getStringExtra("Imagepath"));
        assertEquals(30, shot.getWidth());
        assertEquals(Color.RED, shot.getPixel(5, 5));
        // A plain photo opens the editor without a starting sticker.
        assertNull(editor.getStringExtra("starting_sticker_path"));
        // Empties the queue so the next read sees only what the gallery tap starts.
        shadowOf(main).clearNextStartedActivities();

        // 2nd tap, gallery: the in-house interstitial first; closing it opens the picker.
        main.findViewById(R.id.layoutGallery).performClick();
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(CleverInterstitial.class.getName(), ad.getComponent().getClassName());
        shadowOf(main).clearNextStartedActivities();
        // The second tap starts only the ad; the picker must wait until the ad closes.
        assertNull("no picker before the ad closes", shadowOf(main).getNextStartedActivityForResult());
        CleverInterstitial interstitial = Robolectric.buildActivity(CleverInterstitial.class, ad).setup().get();
        // Six seconds of countdown, after which the close button is available.
        idle(6);
        interstitial.findViewById(com.ixvovo.ads.R.id.buttonClose).performClick();
        // Closing the ad makes MainActivity, not the ad, start the chooser for a result.
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri picked = Uri.parse("content://media/external/images/media/77");
        // The shadow resolver serves these bytes for the picked uri; since the editor's path
        // decodes to 12 by 40, the picture was copied into a file.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png(12, 40, Color.BLUE)));
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        editor = shadowOf(main).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        Bitmap image = decode(editor.getStringExtra("Imagepath"));
        assertEquals(40, image.getHeight());
        assertEquals(Color.BLUE, image.getPixel(3, 3));
    }
}
