/*
 * Starts the intro activity by intent with the default preferences wiped and open_intro_screen set
 * to true. The pager and buttons are found by walking the view tree by type and, for buttons, by
 * label. The test steps through five slides with NEXT, checking the current index and a visible
 * title on each. It then checks that DONE, and on a second activity SKIP, each clear the flag,
 * start the main activity and finish the intro.
 */
package tatoo.tattoo.design;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.app.tattto.IntroActivity;
import com.app.tattto.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: com.app.tattto.IntroActivity (AppIntro slides), started by intent. */
@RunWith(RobolectricTestRunner.class)
public class IntroSlidesTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // clear() removes every other default preference, so each test starts with only the intro
        // flag set.
        prefs.edit().clear().putBoolean("open_intro_screen", true).commit();
    }

    private static IntroActivity start() {
        return Robolectric.buildActivity(IntroActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class)).setup().get();
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // Depth-first, returning the first match. Matching on text casts to Button, so a non-null
        // text is only valid with Button as the type.
        if (type.isInstance(view) && (text == null || text.equals(((Button) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void assertLeftToMain(IntroActivity activity) {
        // The default is true, so reading false proves the intro wrote the flag.
        assertFalse(prefs.getBoolean("open_intro_screen", true));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("MainActivity started", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fiveSlidesThenDoneOrSkipOpensMain() {
        IntroActivity activity = start();
        View root = activity.getWindow().getDecorView();
        ViewPager pager = find(root, ViewPager.class, null);
        assertEquals(5, pager.getAdapter().getCount());
        String[] titles = {activity.getString(R.string.menu_create_tattoo), activity.getString(R.string.menu_gallery),
                activity.getString(R.string.menu_my_works), activity.getString(R.string.intro_editor_title),
                activity.getString(R.string.intro_rate_title)};
        Button next = find(root, Button.class, "NEXT");
        for (int i = 0; i < 5; i++) {
            // Lets the page change from the previous click settle before the index is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(titles[i], hasText(pager, titles[i]));
            // NEXT is clicked four times, reaching slide index 4; that last slide is left with
            // DONE.
            if (i < 4) next.performClick();
        }
        find(root, Button.class, "DONE").performClick();
        assertLeftToMain(activity);

        // The first pass set the flag to false, so it is set again before the second activity
        // starts.
        prefs.edit().putBoolean("open_intro_screen", true).commit();
        IntroActivity skipped = start();
        find(skipped.getWindow().getDecorView(), Button.class, "SKIP").performClick();
        assertLeftToMain(skipped);
    }

    private static boolean hasText(View view, String text) {
        // Only text views whose whole chain of ancestors is visible count, so hidden text is not
        // matched.
        if (view.isShown() && view instanceof android.widget.TextView
                && text.equals(((android.widget.TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
