/*
 * Opens the main activity, moves its pager to the second page and lays the window out at 1080x1920
 * so the designers list binds its cards. It then checks the first card's name and that its grid
 * has one cell per file in the oldschool asset folder. Tapping a sticker is followed through the
 * source dialog, the gallery choice and a faked picker result to the editor intent. That intent's
 * extras carry the sticker's asset path and a picture whose pixels match the bytes served for the
 * picked uri.
 */
package tatoo.tattoo.design;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.tattto.EditorActivity;
import com.app.tattto.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: Gallery tab: a card per designer with its asset folder's stickers; a sticker -> source dialog -> editor with it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTabTest {

    @Before
    public void reset() {
        AppState.clear();
        // Grants image reading before each test, so the gallery path sees the permission as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Test
    public void designerCardsShowTheirFoldersAndAStickerStartsTheEditor() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Advances the main looper's clock by a second so delayed work from the page change runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = main.getWindow().getDecorView();
        // Robolectric does not lay out the window by itself. An explicit measure and layout gives
        // the RecyclerView a size so it creates item views; otherwise findViewByPosition finds
        // nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        RecyclerView designers = main.findViewById(R.id.recyclerViewDesigners);
        assertEquals(4, designers.getAdapter().getItemCount());
        View card = designers.getLayoutManager().findViewByPosition(0);
        assertEquals("Designs by Old School Ink",
                ((TextView) card.findViewById(R.id.textViewDesignerName)).getText().toString());
        GridView grid = card.findViewById(R.id.gridViewGalleryMain);
        String[] files = main.getAssets().list("oldschool");
        // More than one file is needed, because the tap below uses index 1.
        assertTrue(files.length > 1);
        // One grid cell per file in the folder.
        assertEquals(files.length, grid.getAdapter().getCount());

        // Tap the second sticker: camera/gallery dialog; gallery -> picker -> editor with the sticker.
        grid.performItemClick(null, 1, 1);
        // The latest dialog is the camera/gallery choice that the sticker tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_gallery).performClick();
        assertFalse(dialog.isShowing());
        // The app starts a chooser for a result, and the pick intent is wrapped inside its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Uri picked = Uri.parse("content://media/external/images/media/5");
        // Registers the bytes of a 16x16 green PNG for the picked uri, so reading it through the
        // content resolver returns that image.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(CreateTabTest.png(16, 16, Color.GREEN)));
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("assets://oldschool/" + files[1], editor.getStringExtra("starting_sticker_path"));
        // A green pixel in the picture named by Imagepath shows the picked image's content reached
        // the editor.
        assertEquals(Color.GREEN, CreateTabTest.decode(editor.getStringExtra("Imagepath")).getPixel(2, 2));
    }
}
