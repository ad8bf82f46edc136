/*
 * Runs DashboardActivity against a local BackendServer and checks, in one test, the device
 * registration request, the start dialog's gallery and camera paths to EditorActivity, the share
 * chooser and the rate link. The server is started before each test and its url set as the
 * backend.url system property; tearDown stops it. The camera path recreates the activity while the
 * camera is in front, so the result must reach the new instance, which must still find the output
 * uri.
 */
package tatoo.tattoo.design;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;

import com.app.tattto.DashboardActivity;
import com.app.tattto.EditorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: DashboardActivity, started by intent. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * A new server for each test; it records registration requests for the assertions.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The second argument names the folder of stubs the server serves.
        server = BackendServer.start(0, "stubs/backend/images");
        // The registration below is expected to arrive at this url.
        System.setProperty("backend.url", server.url());
        AppState.clear();
    }

    @After
    public void tearDown() {
        // Runs even when the test fails, so no server is left running from one test into the next.
        server.stop();
    }

    @Test
    public void dashboardRegistersStartsEditorSharesAndRates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The registration check below expects this value back as device_token.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(app, DashboardActivity.class)).setup();
        DashboardActivity activity = controller.get();

        // Device registration reaches the backend.
        for (int i = 0; i < 200 && server.getRegistrations().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        List<Map<String, String>> registrations = server.getRegistrations();
        // Exactly one, so a repeated request fails here.
        assertEquals(1, registrations.size());
        assertEquals("Android", registrations.get(0).get("device_type"));
        assertEquals("device-42", registrations.get(0).get("device_token"));
        assertEquals("Test", registrations.get(0).get("user_name"));

        // Start -> camera/gallery dialog -> gallery -> picked image -> editor.
        activity.findViewById(R.id.txt_start).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_gallery).performClick();
        // Runs anything posted by the dialog's click before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_PICK, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        File picked = new File(app.getCacheDir(), "picked.png");
        // Three bytes that are no picture; only the path is checked, and a file uri's path reaches
        // the editor unchanged.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertNotNull("editor opened", editor);
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(picked.getAbsolutePath(), editor.getStringExtra("Imagepath"));

        // Start -> camera: it writes through a content uri of the app's FileProvider; the picture
        // opens the editor even when the activity was recreated while the camera was in front.
        ComponentName cameraApp = new ComponentName("com.example.camera", "com.example.camera.Capture");
        // Registers a camera activity so ACTION_IMAGE_CAPTURE resolves; implicit activity intents
        // only match filters that carry CATEGORY_DEFAULT, hence the category added below.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cameraApp);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cameraApp, capturing);
        activity.findViewById(R.id.txt_start).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // Recreation, as when the system destroys the activity behind the camera; the new instance
        // is the one that gets the result.
        activity = controller.recreate().get();
        // Writes through the content resolver, so the bytes go where the FileProvider maps the
        // uri.
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(CreateTabTest.png(30, 20, Color.RED));
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // A width of 30 proves the editor got the camera's picture, not the earlier gallery file.
        assertEquals(30, CreateTabTest.decode(editor.getStringExtra("Imagepath")).getWidth());

        // Share the app: a chooser around a text with the store link.
        activity.findViewById(R.id.txt_idea).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        // The shared text ends with the store link for the app's id.
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=tatoo.tattoo.design"));

        // Rate: the store page of this app.
        activity.findViewById(R.id.txt_rate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate link uses the market scheme with the running package name.
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());
    }
}
