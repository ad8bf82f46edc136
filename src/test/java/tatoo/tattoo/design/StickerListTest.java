/*
 * Opens the sticker picker as its caller does and checks that the first tab is showing on start.
 * It then clicks each of the four tabs, checking its label, that only its indicator is selected,
 * and that the grid lists exactly that asset folder's files in order. Last, it taps the second
 * sticker of the fourth tab and checks the result handed back.
 */
package tatoo.tattoo.design;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.app.tattto.StickerListActivity;
import com.app.tattto.adapter.AssetImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: the sticker picker: four category tabs over the asset folders, a pick returns "assets://folder/file". */
@RunWith(RobolectricTestRunner.class)
public class StickerListTest {

    @Test
    public void tabsShowTheirFolderAndPickReturnsAssetPath() throws Exception {
        // As EditorActivity opens it: an empty bundle, request 36554.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerListActivity.class).putExtras(new Bundle());
        StickerListActivity picker = Robolectric.buildActivity(StickerListActivity.class, intent).setup().get();
        GridView grid = picker.findViewById(R.id.listView);
        assertEquals("oldschool first", "oldschool", ((AssetImage) grid.getAdapter().getItem(0)).folder);

        // Each row pairs a tab to click with the indicator that must then be selected, and its
        // index matches folders; the tab txt_love goes with img_textoldschool and the oldschool
        // folder.
        int[][] tabs = {{R.id.txt_love, R.id.img_textoldschool}, {R.id.txt_dragon, R.id.img_textlove},
                {R.id.txt_flower, R.id.img_textdragon}, {R.id.txt_other, R.id.img_textcool}};
        String[] folders = {"oldschool", "love", "dragon", "cool"};
        for (int i = 0; i < tabs.length; i++) {
            ViewGroup tab = picker.findViewById(tabs[i][0]);
            tab.performClick();
            // The tab's label names the folder it shows.
            String label = ((TextView) tab.getChildAt(1)).getText().toString();
            // Spaces are dropped and case is ignored, so a label such as Old School passes for
            // oldschool.
            assertEquals(folders[i], label.replace(" ", "").toLowerCase());
            for (int[] other : tabs) {
                assertEquals(other == tabs[i], picker.findViewById(other[1]).isSelected());
            }
            String[] files = picker.getAssets().list(folders[i]);
            String[] shown = new String[grid.getAdapter().getCount()];
            for (int n = 0; n < shown.length; n++) {
                AssetImage item = (AssetImage) grid.getAdapter().getItem(n);
                assertEquals(folders[i], item.folder);
                shown[n] = item.fileName;
            }
            // Without this check, an empty folder would pass against an empty grid.
            assertTrue(files.length > 0);
            assertArrayEquals(files, shown);
        }

        // Now on "cool": tap its second sticker.
        shadowOf(Looper.getMainLooper()).idle();
        // The loop ended on the fourth tab, so position 1 is the second file of cool.
        grid.performItemClick(grid.getChildAt(1), 1, grid.getAdapter().getItemId(1));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("assets://cool/" + picker.getAssets().list("cool")[1],
                shadowOf(picker).getResultIntent().getStringExtra("image"));
    }
}
