/*
 * Checks the rate prompt over several app opens. Both preference files are wiped before the test,
 * and openApp writes open - 1 as the stored open count before building MainActivity, so each open
 * is numbered directly. For example, openApp(2) stores 1, and the activity runs as open 2. A yes
 * on the like dialog at open 2 leads to the rate dialog at open 4. Rate now opens the store page,
 * and after that, open 6 shows no further prompt.
 */
package tatoo.tattoo.design;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.app.tattto.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.rateapp.likedialog.LikeDialog;
import app.rateapp.ratedialog.RateDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: the rate prompt MainActivity shows on even opens. */
@RunWith(RobolectricTestRunner.class)
public class RateTest {

    @Before
    public void reset() {
        // Both the default preferences and the "shared" + package file are cleared, so no count or
        // answer from an earlier run is kept.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("shared" + "tatoo.tattoo.design", 0).edit().clear().commit();
    }

    /** Opens MainActivity as the given (1-based) app open. */
    private static MainActivity openApp(int open) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("Tattoo Editor:APP_OPENED", open - 1).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles so a prompt posted during startup is shown before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void likeYesThenRateOpensStoreAndNeverAgain() {
        openApp(1);
        assertEquals("no prompt on an odd open", 0, ShadowDialog.getShownDialogs().size());

        openApp(2);
        Dialog like = ShadowDialog.getLatestDialog();
        assertTrue(like instanceof LikeDialog && like.isShowing());
        like.findViewById(R.id.layoutLikeYes).performClick();
        assertTrue(!like.isShowing());

        // Open 4 rather than 3, because odd opens never prompt.
        MainActivity main = openApp(4);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateDialog && rate.isShowing());
        // Drains every activity started so far, so the next read returns only what Rate now
        // starts.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        rate.findViewById(R.id.layoutRateNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertNotNull("review unavailable: store page opens", store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // With in-app review unavailable, the https store page of this package opens.
        assertEquals("https://play.google.com/store/apps/details?id=tatoo.tattoo.design", store.getDataString());

        // Counting all shown dialogs before and after open 6 catches any new dialog of either
        // kind.
        int shown = ShadowDialog.getShownDialogs().size();
        openApp(6);
        assertEquals("never shown again", shown, ShadowDialog.getShownDialogs().size());
    }
}
