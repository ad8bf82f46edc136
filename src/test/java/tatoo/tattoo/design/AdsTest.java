/*
 * Drives the in-house interstitial and the analytics recorder through Robolectric. One helper
 * reaches the interstitial the way a user would, by tapping the Create tab's camera twice on a
 * fresh MainActivity. The first test then checks the countdown, the store link and the close
 * button on that screen. The second test reads the recorded FirebaseAnalytics events: screen views
 * from the splash, then the displayed and clicked events of an interstitial started directly. Both
 * tests rely on reset emptying the event list and the default preferences first.
 */
package tatoo.tattoo.design;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.app.tattto.MainActivity;
import com.app.tattto.SplashActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvovo.ads.presentation.interstitial.CleverInterstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15 (in-house interstitial) and 17 (analytics reach the Firebase stand-in). */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Titles the interstitial may show; the first test maps each one to its store package id when
     * it checks the install link.
     */
    private static final List<String> OFFERS = Arrays.asList("Sketch Book", "Block Puzzle", "Sticker Maker");

    @Before
    public void reset() {
        // The recorded events are static, so without this the second test would also see events
        // from earlier tests in the same JVM.
        FirebaseAnalytics.clearEvents();
        // commit() rather than apply(), so the clear is written before the activity under test
        // reads the preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    /** Main screen, Create tab, second tap on camera with no ad loaded: the in-house interstitial it starts. */
    private CleverInterstitial interstitialFromCreateTab() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View camera = main.findViewById(R.id.layoutCamera);
        camera.performClick(); // first tap: no ad
        // Drains every activity queued by the first tap, so the call after the second tap returns
        // only what that tap started.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        camera.performClick(); // second tap: interstitial
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("second tap starts the interstitial", intent);
        assertEquals(CleverInterstitial.class.getName(), intent.getComponent().getClassName());
        // The ad is built from the very intent MainActivity sent, so it gets the same extras.
        return Robolectric.buildActivity(CleverInterstitial.class, intent).setup().get();
    }

    private static String title(CleverInterstitial ad) {
        return ((TextView) ad.findViewById(com.ixvovo.ads.R.id.textViewTitle)).getText().toString();
    }

    @Test
    public void interstitialShowsOfferCountsDownClosesAndOpensStore() {
        CleverInterstitial ad = interstitialFromCreateTab();
        String shown = title(ad);
        assertTrue("an offer other than this app: " + shown, OFFERS.contains(shown));
        View close = ad.findViewById(com.ixvovo.ads.R.id.buttonClose);
        TextView counter = ad.findViewById(com.ixvovo.ads.R.id.imageViewClose);

        // Three seconds into the countdown the close button is still hidden and a single digit
        // from 1 to 5 is shown; a tap on it now must not finish the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.INVISIBLE, close.getVisibility());
        assertTrue("countdown number shown", counter.getText().toString().matches("[1-5]"));
        close.performClick();
        assertFalse("close not yet available", ad.isFinishing());

        // Three more seconds, six in all, and the close button must be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, close.getVisibility());

        ad.findViewById(com.ixvovo.ads.R.id.buttonInstall).performClick();
        Intent store = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected link follows the title shown, e.g. "Block Puzzle" gives
        // details?id=com.example.offers.blockpuzzle.
        String id = shown.equals("Sketch Book") ? "com.example.offers.sketchbook"
                : shown.equals("Block Puzzle") ? "com.example.offers.blockpuzzle" : "com.example.offers.stickermaker";
        assertEquals("https://play.google.com/store/apps/details?id=" + id, store.getDataString());

        close.performClick();
        assertTrue("close finishes the ad", ad.isFinishing());
    }

    @Test
    public void screensAndAdEventsReachAnalytics() {
        // Only the splash's setup runs; the loop keeps just screen_view events, so the splash must
        // log exactly one, named by its class.
        Robolectric.buildActivity(SplashActivity.class).setup();
        List<String> screens = new ArrayList<>();
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.getEvents()) {
            if (event.name.equals(FirebaseAnalytics.SCREEN_VIEW_EVENT)) screens.add(event.params.getString("screen_name"));
        }
        assertEquals(Arrays.asList("com.app.tattto.SplashActivity"), screens);

        FirebaseAnalytics.clearEvents();
        // Started with a bare intent and no extras, so the ad picks its own offer; the app id is
        // read back from the store link rather than from the title.
        ActivityController<CleverInterstitial> controller = Robolectric.buildActivity(CleverInterstitial.class,
                new Intent(RuntimeEnvironment.getApplication(), CleverInterstitial.class)).setup();
        CleverInterstitial ad = controller.get();
        ad.findViewById(com.ixvovo.ads.R.id.buttonInstall).performClick();
        String appId = shadowOf(ad).getNextStartedActivity().getData().getQueryParameter("id");
        List<String> names = new ArrayList<>();
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.getEvents()) names.add(event.name);
        // Exactly two events, in this order; a third event, or a click logged before the display,
        // fails here.
        assertEquals(Arrays.asList("clever_interstitial_displayed_" + appId, "clever_interstitial_clicked_" + appId), names);
        // get(1) is the click event, as the order check above proves, and it carries a true
        // boolean under its own name.
        assertTrue(FirebaseAnalytics.getEvents().get(1).params.getBoolean("clever_interstitial_clicked_" + appId));
    }
}
