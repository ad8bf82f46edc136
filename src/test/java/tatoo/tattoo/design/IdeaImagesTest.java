/*
 * Runs the idea grid and the idea viewer against a local BackendServer serving
 * stubs/backend/images; its address is placed in the backend.url system property before each test.
 * The offsets the grid requests are read back from log lines tagged URL, so logs are cleared in
 * setUp and again for each round of the empty-body test. One test pages six then ten items and
 * stops there, opens the viewer on an item, saves it under TattooDownload and shares it through a
 * content uri. Others cover a missing image, no network, and a raw HttpServer that answers with an
 * empty or non-JSON body. tearDown stops the backend and any raw server still running.
 */
package tatoo.tattoo.design;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.app.tattto.MyIdeaActivity;
import com.app.tattto.MyIdeaViewActivity;
import com.app.tattto.adapter.DesignerResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12 (idea images from the backend) and MyIdeaActivity's paging and empty-body rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdeaImagesTest {

    private BackendServer server;
    private HttpServer rawServer;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; url() reports the address actually bound.
        server = BackendServer.start(0, "stubs/backend/images");
        System.setProperty("backend.url", server.url());
        ShadowLog.clear();
        AppState.clear();
    }

    @After
    public void tearDown() {
        server.stop();
        // rawServer is set only inside the empty-body test, so it may be null here.
        if (rawServer != null) rawServer.stop(0);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds, 50 ms apart (about 10 s). Unlike the editor test's helper this does
        // not assert, so callers assert afterwards and some wait for something that is expected
        // not to happen.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One final idle delivers anything posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MyIdeaActivity startIdeas() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyIdeaActivity.class);
        return Robolectric.buildActivity(MyIdeaActivity.class, intent).setup().get();
    }

    /** The user lets the grid rest at its end: the grid's own scroll listener is told it is idle. */
    private static void scrollToEnd(GridView grid) {
        // A height of 6000 fits every row, so the last visible position is the last item; the
        // assertion below guards that.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 6000);
        assertEquals(grid.getCount() - 1, grid.getLastVisiblePosition());
        // No real scroll happens, so the scroll listener installed on the grid is read from
        // AbsListView's private field by reflection and called directly with the idle state.
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(grid, "mOnScrollListener");
        listener.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The offsets MyIdeaActivity has sent to the backend, in order. */
    private static List<String> offsetsSent() {
        List<String> offsets = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("URL")) {
            // Drops the first three characters of each logged message and parses the rest as a
            // URL. The offset query parameter is null if absent.
            offsets.add(android.net.Uri.parse(item.msg.substring(3)).getQueryParameter("offset"));
        }
        return offsets;
    }

    private static Bitmap decode(File file) throws java.io.IOException {
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        // Decodes from the whole file read into memory.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static List<String> photos(ListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            String photo = ((DesignerResponse.ImageInfo) adapter.getItem(i)).photo;
            // Keeps only the file name after the last slash of each item's photo URL.
            names.add(photo.substring(photo.lastIndexOf('/') + 1));
        }
        return names;
    }

    @Test
    public void ideaImagesPageViewAndSave() throws Exception {
        MyIdeaActivity activity = startIdeas();
        GridView grid = activity.findViewById(R.id.listView);
        waitFor(() -> grid.getCount() == 6);
        assertEquals(6, grid.getCount());
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The empty-state text is hidden while the grid shows items.
        assertEquals(View.GONE, activity.findViewById(R.id.txt_no_item).getVisibility());

        // Next page at the end; the offset comes from the response, the list stops at total_count.
        scrollToEnd(grid);
        // The second page brings the count to ten, the total, and the names below show the order
        // is kept across pages.
        waitFor(() -> grid.getCount() == 10);
        assertEquals(List.of("idea_01.png", "idea_02.png", "idea_03.png", "idea_04.png", "idea_05.png",
                "idea_06.png", "idea_07.png", "idea_08.png", "idea_09.png", "idea_10.png"), photos(grid.getAdapter()));
        scrollToEnd(grid);
        // Success here means nothing happens, so the test waits a fixed 300 ms instead of polling
        // for a condition.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Only two requests were sent: offset 0 and then 6, with 6 taken from the first response.
        // Resting at the end with all ten loaded asks for nothing more.
        assertEquals(List.of("0", "6"), offsetsSent());
        assertEquals(10, grid.getCount());

        // Tap an item: the viewer opens with its URL.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertNotNull(view);
        assertEquals(MyIdeaViewActivity.class.getName(), view.getComponent().getClassName());
        String url = view.getStringExtra("ImageUrl");
        // The viewer's URL is built on the test server's address.
        assertTrue(url, url.startsWith(server.url()) && url.endsWith("/idea_03.png"));

        // Save: the image is written under TattooDownload with the served pixels.
        MyIdeaViewActivity viewer = Robolectric.buildActivity(MyIdeaViewActivity.class, view).setup().get();
        File saved = new File(Environment.getExternalStorageDirectory(), "TattooDownload/idea_03.png");
        // Deleting first means a non-empty file afterwards can only come from this save.
        saved.delete();
        viewer.findViewById(R.id.img_save).performClick();
        // Waits both for the written bytes and for the progress dialog to close, so the download
        // has fully finished.
        waitFor(() -> saved.length() > 0 && !viewer.progressDialog.isShowing());
        assertTrue("saved " + saved, saved.isFile());
        // The saved file must match the served stub in size and centre pixel.
        Bitmap expected = decode(new File("stubs/backend/images/idea_03.png"));
        Bitmap actual = decode(saved);
        assertEquals(expected.getWidth(), actual.getWidth());
        assertEquals(expected.getHeight(), actual.getHeight());
        assertEquals(expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2),
                actual.getPixel(actual.getWidth() / 2, actual.getHeight() / 2));

        // Share: the saved image goes out as a content uri of the app's FileProvider.
        viewer.findViewById(R.id.img_share).performClick();
        waitFor(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        // The started intent is a chooser, and the SEND intent sits in its EXTRA_INTENT.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (java.io.InputStream in = viewer.getContentResolver().openInputStream(stream)) {
            // The bytes read through the content uri are identical to the saved file.
            assertArrayEquals(java.nio.file.Files.readAllBytes(saved.toPath()), in.readAllBytes());
        }
    }

    /** The image is gone from the backend: a failure toast, and the progress dialog closes. */
    @Test
    public void failedDownloadClosesTheProgressDialog() throws Exception {
        Intent view = new Intent(RuntimeEnvironment.getApplication(), MyIdeaViewActivity.class)
                .putExtra("ImageUrl", server.url() + "missing.png");
        MyIdeaViewActivity viewer = Robolectric.buildActivity(MyIdeaViewActivity.class, view).setup().get();
        viewer.findViewById(R.id.img_save).performClick();
        waitFor(() -> "Downloading failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Downloading failed", ShadowToast.getTextOfLatestToast());
        // The progress dialog is closed on the failure path as well.
        assertFalse(viewer.progressDialog.isShowing());
    }

    @Test
    public void noNetworkShowsAlertAndSendsNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks both mobile and Wi-Fi as disconnected, so the device has no network at all.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        MyIdeaActivity activity = startIdeas();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no-network alert", alert);
        assertTrue(alert.isShowing());
        assertEquals(activity.getString(R.string.NoInternet), shadowOf(alert).getTitle().toString());
        assertEquals(activity.getString(R.string.connection_required), shadowOf(alert).getMessage().toString());
        // Nothing was logged under URL, so no request went out.
        assertTrue(offsetsSent().isEmpty());
    }

    /** The backend answers an empty body, then a body that is not JSON: no crash, empty state, no more requests. */
    @Test
    public void emptyOrInvalidBodyLeavesEmptyState() throws Exception {
        // Each body gets a fresh server and a fresh activity.
        for (String body : new String[]{"", "<html>error</html>"}) {
            rawServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            rawServer.createContext("/", exchange -> {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // In HttpServer, a length of -1 sends no body at all, while 0 would mean a chunked
                // body. So the empty case uses -1.
                exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            rawServer.start();
            // Points the app at the raw server for this round.
            System.setProperty("backend.url", "http://127.0.0.1:" + rawServer.getAddress().getPort() + "/");
            ShadowLog.clear();

            MyIdeaActivity activity = startIdeas();
            View noItem = activity.findViewById(R.id.txt_no_item);
            waitFor(() -> noItem.getVisibility() == View.VISIBLE);
            // The body is the failure message, so a failing round names its body.
            assertEquals(body, View.VISIBLE, noItem.getVisibility());
            GridView grid = activity.findViewById(R.id.listView);
            assertEquals(View.GONE, grid.getVisibility());
            assertEquals(0, grid.getCount());
            // maxRecord stays "0": resting at the end asks for nothing more.
            AbsListView.OnScrollListener listener = ReflectionHelpers.getField(grid, "mOnScrollListener");
            // Simulates resting at the end of the empty grid.
            listener.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            // Only the first request, at offset 0, was sent.
            assertEquals(List.of("0"), offsetsSent());
            // The activity is still running, so the bad body did not close it.
            assertFalse(activity.isFinishing());
            rawServer.stop(0);
            // Cleared so tearDown does not stop this server a second time.
            rawServer = null;
        }
    }
}
