/*
 * Follows onboarding from the splash: the splash runs until it starts an activity, and
 * IntroActivity is built from that intent. The test then steps through the intro pages with the
 * next, previous, continue and close buttons. tap() clicks and idles one second so scrolling and
 * visibility changes settle; page() reads the first visible position of the page RecyclerView, and
 * shown() reads visibility. The splash moves on to MainActivity only after the intro is closed and
 * torn down, so its queue is checked before the close and again after destroy.
 */
package tatoo.tattoo.design;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.app.tattto.MainActivity;
import com.app.tattto.SplashActivity;
import com.app.tattto.util.AdPrefs;
import com.ixvovo.user.engagement.presentation.view.intro.IntroActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the onboarding the splash starts: paging, last-page panel, continue -> billing flow, close -> main. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Before
    public void reset() {
        // Clears saved state so the splash treats this as a first run and starts the intro.
        AppState.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Every click is followed by an idle, because page scrolls and button visibility changes are
     * posted.
     */
    private static void tap(IntroActivity intro, int id) {
        intro.findViewById(id).performClick();
        idle();
    }

    /**
     * The layout manager is cast to LinearLayoutManager to read the first visible position, which
     * is used as the current page.
     */
    private static int page(IntroActivity intro) {
        RecyclerView pages = intro.findViewById(R.id.engagement_recycler);
        return ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition();
    }

    private static boolean shown(IntroActivity intro, int id) {
        return intro.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pagesContinueAndClose() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Four seconds covers the splash's wait; SplashTest checks that it is 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent started = shadowOf(splash).getNextStartedActivity();
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class, started).setup();
        IntroActivity intro = controller.get();
        idle();

        // 2 basic pages + testimonials + benefits.
        assertFalse(shown(intro, R.id.engagement_previous));
        assertFalse(shown(intro, R.id.engagement_bottom_panel));
        tap(intro, R.id.engagement_next);
        assertEquals(1, page(intro));
        assertTrue(shown(intro, R.id.engagement_previous));
        tap(intro, R.id.engagement_previous);
        assertEquals(0, page(intro));
        assertFalse(shown(intro, R.id.engagement_previous));
        // Steps 1 to 2 to 3: the panel stays hidden on page 2 and appears on page 3, the last
        // page, where close replaces next.
        tap(intro, R.id.engagement_next);
        tap(intro, R.id.engagement_next);
        assertFalse(shown(intro, R.id.engagement_bottom_panel));
        tap(intro, R.id.engagement_next);
        assertEquals(3, page(intro));
        assertTrue(shown(intro, R.id.engagement_bottom_panel));
        assertTrue(shown(intro, R.id.engagement_close));
        assertFalse(shown(intro, R.id.engagement_next));
        // The continue label takes the configured button text colour, readable on the black button.
        assertEquals(Color.parseColor("#FFD169"), ((Button) intro.findViewById(R.id.engagement_continue)).getCurrentTextColor());

        // Back and forth rebinds the benefits page: still one header above the five benefits.
        tap(intro, R.id.engagement_previous);
        tap(intro, R.id.engagement_previous);
        tap(intro, R.id.engagement_next);
        tap(intro, R.id.engagement_next);
        assertEquals(3, page(intro));
        RecyclerView pages = intro.findViewById(R.id.engagement_recycler);
        // Page 3 is on screen, so its view holder exists and its inner list can be read.
        RecyclerView benefits = pages.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.engagement_list);
        // 6 rows are one header plus five benefits; a header added again on rebind would raise the
        // count.
        assertEquals(6, benefits.getAdapter().getItemCount());

        // Continue launches the billing flow with the yearly trial offer, but nothing is bought,
        // so the app is not ad-free. The splash has still started nothing.
        tap(intro, R.id.engagement_continue);
        assertEquals("offer-token-yearly-platinum-trial", BillingClient.getLastLaunchedOfferToken());
        assertFalse("the flow buys nothing", AdPrefs.isAdFree(intro));
        assertNull(shadowOf(splash).getNextStartedActivity());

        tap(intro, R.id.engagement_close);
        assertTrue(intro.isFinishing());
        // Close finishes the intro; the controller then takes it through pause, stop and destroy
        // before the splash's next intent is read.
        controller.pause().stop().destroy();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
