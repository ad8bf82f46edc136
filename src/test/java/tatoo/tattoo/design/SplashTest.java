/*
 * Checks the splash timing and where it leads, using the main looper's clock. The first run must
 * start nothing until 3 s after creation; it then starts the intro, records that the intro was
 * shown and leaves ad-free off. A purchase is then added to BillingClient with addTestPurchase. A
 * second splash must go to MainActivity, finish itself and set ad-free.
 */
package tatoo.tattoo.design;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.app.tattto.MainActivity;
import com.app.tattto.SplashActivity;
import com.app.tattto.util.AdPrefs;
import com.ixvovo.user.engagement.presentation.view.intro.IntroActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the splash waits 3 s, then onboarding on the first run, MainActivity later; purchases set ad-free. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void reset() {
        AppState.clear();
    }

    @Test
    public void firstRunShowsOnboardingOnceThenMainWithPurchaseSettingAdFree() throws Exception {
        // The creation time is taken before setup, so the wait below is measured from creation and
        // not from when setup returns.
        long created = SystemClock.uptimeMillis();
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup() itself lets some time pass: wait until 2.9 s after creation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 2900 - SystemClock.uptimeMillis()));
        assertNull("nothing before 3 s", shadowOf(first).getNextStartedActivity());
        // 200 ms more reaches 3.1 s, past the 3 s wait, so the intro must now have started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent intro = shadowOf(first).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        // The "open_intro_screen" flag is now false, so later runs skip the intro.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(first).getBoolean("open_intro_screen", true));
        assertFalse(AdPrefs.isAdFree(first));

        // A later run, by a user holding a subscription.
        BillingClient.addTestPurchase("subs", new Purchase(
                "{\"productIds\":[\"main_subscription\"],\"purchaseToken\":\"t1\",\"purchaseState\":1}", "sig"));
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(later).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(later.isFinishing());
        // The splash has finished and ad-free is now set from the purchase.
        assertTrue(AdPrefs.isAdFree(later));
    }
}
