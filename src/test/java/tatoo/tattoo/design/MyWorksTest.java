/*
 * Checks My Works against two real files: before the test, two 10x10 magenta PNGs named IMG_1.PNG
 * and IMG_2.PNG are written into Pictures/TattooEditor. The same folder feeds the My Works tab in
 * MainActivity, MyWorkActivity's grid, and the viewer, which gets the paths through the "img_path"
 * string array extra. The steps run in order: list, tap the second tile, page to it in the viewer,
 * share, refuse then confirm delete. Finally MyWorkActivity is paused and resumed, and its grid
 * must show only the file left on disk.
 */
package tatoo.tattoo.design;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.app.tattto.MainActivity;
import com.app.tattto.MyWorkActivity;
import com.app.tattto.MyWorkViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: My Works: saved images in Pictures/TattooEditor in the grid (tab and activity), viewer with share and delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWorksTest {

    /**
     * The folder the images are written to; the test uses it again to build the expected paths.
     */
    private File dir;

    @Before
    public void reset() throws Exception {
        AppState.clear();
        dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TattooEditor");
        // The folder may not exist in a fresh test environment; mkdirs does nothing when it
        // already does.
        dir.mkdirs();
        // Fixed names let the test build the expected absolute paths and sort them: IMG_1 comes
        // before IMG_2.
        for (String name : new String[]{"IMG_1.PNG", "IMG_2.PNG"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(CreateTabTest.png(10, 10, Color.MAGENTA));
            }
        }
    }

    /**
     * Two seconds lets posted loading and pager work finish before views are read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void savedImagesListedViewedSharedAndDeleted() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        idle();
        GridView tabGrid = main.findViewById(R.id.listView);
        assertEquals(View.VISIBLE, tabGrid.getVisibility());
        assertEquals(2, tabGrid.getAdapter().getCount());

        ActivityController<MyWorkActivity> worksScreen = Robolectric.buildActivity(MyWorkActivity.class).setup();
        MyWorkActivity works = worksScreen.get();
        GridView grid = works.findViewById(R.id.listView);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, works.findViewById(R.id.txt_no_item).getVisibility());

        // Tap the second: the viewer pages over the same files, starting there.
        tabGrid.performItemClick(null, 1, 1);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWorkViewActivity.class.getName(), open.getComponent().getClassName());
        String[] paths = open.getStringArrayExtra("img_path");
        String[] expected = {new File(dir, "IMG_1.PNG").getAbsolutePath(), new File(dir, "IMG_2.PNG").getAbsolutePath()};
        // The listing order is not pinned, so a sorted copy is compared with the expected paths,
        // which checks the set of files only.
        String[] sorted = paths.clone();
        Arrays.sort(sorted);
        assertArrayEquals(expected, sorted);
        // The order still has to agree: adapter item 1 equals paths[1], so a viewer starting at
        // index 1 shows the tile that was tapped.
        assertEquals(paths[1], (String) tabGrid.getAdapter().getItem(1));

        // The viewer is built from the started intent, so it receives the path array and the start
        // position.
        MyWorkViewActivity viewer = Robolectric.buildActivity(MyWorkViewActivity.class, open).setup().get();
        idle();
        // The viewer's pager id is viewpager, not the main screen's viewPager; it must start on
        // index 1.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewpager)).getCurrentItem());

        viewer.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The image goes out as a content uri of the app's FileProvider, readable by the receiver.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // Reading through the content resolver and comparing with the file's bytes shows that the
        // uri resolves to that same file.
        try (InputStream in = viewer.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(new File(paths[1]).toPath()), in.readAllBytes());
        }

        // Delete asks first: NO keeps the file, YES deletes it and closes the viewer.
        viewer.findViewById(R.id.img_delete).performClick();
        // NO must leave paths[1] on disk.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(new File(paths[1]).exists());
        viewer.findViewById(R.id.img_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // YES deletes only the viewed file: paths[0] stays, and the viewer finishes.
        assertFalse(new File(paths[1]).exists());
        assertTrue(new File(paths[0]).exists());
        assertTrue(viewer.isFinishing());

        // Back in My Works the grid holds the one left.
        worksScreen.pause().resume();
        assertEquals(1, grid.getAdapter().getCount());
    }
}
