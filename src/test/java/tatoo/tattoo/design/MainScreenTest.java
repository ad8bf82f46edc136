/*
 * Drives a single run through MainActivity: two opens for the rate prompt, then bottom navigation
 * against the pager in both directions, share, rate, the more-apps dialog and the exit dialog on
 * back. open() builds and resumes the activity and idles one second so posted startup work,
 * including any prompt dialog, has run before anything is checked. The open count carries over
 * from one MainActivity instance to the next, so the even second open shows the like dialog. Each
 * dialog is dismissed or closed before the next step, because the next step reads
 * ShadowDialog.getLatestDialog().
 */
package tatoo.tattoo.design;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.tattto.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvovo.ads.exit.view.CleverAdsExitDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.rateapp.likedialog.LikeDialog;
import app.wall.dialog.AppWallDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: pager and bottom navigation in step, share, rate, more apps, exit dialog, rate prompt on even opens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void reset() {
        // Clearing state makes the first open() count as the first, odd open.
        AppState.clear();
    }

    private static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void pagesNavigationShareRateMoreAppsExitAndRatePrompt() {
        // First open: no rate prompt; second (even) open: the like dialog.
        open();
        // No dialog has been shown yet at all, so null means the first open showed no prompt.
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity activity = open();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LikeDialog);
        // Dismissed so it does not sit over the screen during the navigation checks.
        ShadowDialog.getLatestDialog().dismiss();

        ViewPager pager = activity.findViewById(R.id.viewPager);
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigationView);
        // Item i must select page pages[i]: Gallery 1, My Works 2, Store 3, Create Tattoo 0.
        // Create Tattoo comes last so the pager ends on 0 and the move to page 2 below is a real
        // change.
        int[] items = {R.id.menuGallery, R.id.menuMyWorks, R.id.menuStore, R.id.menuCreateTattoo};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            // The page change is posted to the main looper, so it has to run before the pager is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], pager.getCurrentItem());
            assertEquals(items[i], nav.getSelectedItemId());
        }
        // The reverse direction: moving the pager to page 2 must select My Works in the bottom
        // bar.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.menuMyWorks, nav.getSelectedItemId());

        // Share: a chooser over ACTION_SEND with the store link.
        activity.findViewById(R.id.imageViewShare).performClick();
        // The chooser is read from the application's queue of started activities, not from the
        // activity's.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the end of the shared text is pinned, so the text before the store link can change.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=tatoo.tattoo.design"));

        // Rate: the store page of this app.
        activity.findViewById(R.id.imageViewRate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=tatoo.tattoo.design", rate.getDataString());

        // More apps: the catalogue without this app.
        activity.findViewById(R.id.imageViewMoreApps).performClick();
        Dialog wall = ShadowDialog.getLatestDialog();
        assertTrue(wall instanceof AppWallDialog);
        View root = wall.getWindow().getDecorView();
        // The dialog's views are never laid out by the test run, so the decor view is measured and
        // laid out at 1080x4000. This makes the RecyclerView bind its rows, and the height leaves
        // room for all five.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        RecyclerView offers = wall.findViewById(R.id.recyclerViewOffer);
        // The adapter count and the five names collected below together show that every offer row
        // was bound.
        assertEquals(5, offers.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        collectTexts(offers, R.id.textViewOfferName, names);
        assertEquals(5, names.size());
        assertTrue(names.contains("Sketch Book") && names.contains("Street Racer"));
        // The catalogue leaves out this app's own entry.
        assertFalse(names.contains("Tattoo Editor"));
        wall.dismiss();

        // Back: the exit dialog with a native ad; its button closes it.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof CleverAdsExitDialog);
        ViewGroup adContainer = exit.findViewById(com.ixvovo.ads.R.id.nativeAdContainer);
        // Exactly one child, the native ad view, with a non-empty headline.
        assertEquals(1, adContainer.getChildCount());
        TextView headline = adContainer.findViewById(com.ixvovo.ads.R.id.textViewNativeAdHeadline);
        assertTrue(headline.getText().length() > 0);
        // The dialog's exit button must close it.
        exit.findViewById(com.ixvovo.ads.R.id.buttonExitCleverAds).performClick();
        assertFalse(exit.isShowing());
    }

    /**
     * Walks the view tree depth first and adds the text of every view whose id matches, in layout
     * order; a matching view must be a TextView or the cast throws. For example, five bound offer
     * rows give five names.
     */
    private static void collectTexts(View view, int id, List<String> out) {
        if (view.getId() == id) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), id, out);
        }
    }
}
