/*
 * Robolectric tests that pin the rules the ad counters, the rate prompt, the app-open ad's
 * freshness and the offer lists must keep. Each test starts from cleared preferences and cleared
 * catalogue caches. Package-private state that has no setter is planted directly through
 * reflection.
 */
package tatoo.tattoo.design;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import com.app.tattto.util.AdPrefs;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ixvovo.ads.open.AppOpenAdManager;
import com.ixvovo.ads.presentation.interstitial.CleverInterstitialViewModel;
import com.ixvovo.appwall.offer.model.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.catalog.AppCatalog;
import app.rateapp.RateAppHelper;
import app.rateapp.ratedialog.RateDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules the ad, rate and catalogue jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdsRulesTest {

    private Application app;

    @Before
    public void reset() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both the default preferences and the app's "shared" file are cleared, so counters and
        // rate choices don't carry over from earlier tests.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        app.getSharedPreferences("shared" + app.getPackageName(), 0).edit().clear().commit();
        // Static caches on AppCatalog are set to null, which makes each test rebuild the offer
        // lists from scratch.
        for (String name : new String[]{"allApps", "gameApps", "appApps"}) set(AppCatalog.class, null, name, null);
    }

    /**
     * Writes a declared field even if it is private. A null target writes a static field.
     */
    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void adCountersFollowTapAndOpenRulesAndAdFreeStopsThem() {
        List<Boolean> taps = new ArrayList<>();
        for (int i = 0; i < 4; i++) taps.add(AdPrefs.shouldShowAd(app));
        assertEquals(Arrays.asList(false, true, false, true), taps);
        List<Boolean> opens = new ArrayList<>();
        for (int i = 0; i < 4; i++) opens.add(AdPrefs.shouldShowOpenAppAd(app));
        assertEquals(Arrays.asList(false, false, false, true), opens);

        AdPrefs.setAdFree(app, true);
        // The non-short-circuit | calls shouldShowAd twice. Since taps alternate, one of two
        // consecutive calls would be true without ad-free.
        assertFalse(AdPrefs.shouldShowAd(app) | AdPrefs.shouldShowAd(app));
        assertFalse(AdPrefs.shouldShowOpenAppAd(app));
    }

    @Test
    public void likeNoStopsPromptingRateLaterAsksAgainNoThanksStops() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RateAppHelper helper = new RateAppHelper(activity, "Tattoo");
        helper.showIfNeeded();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutLikeNo).performClick();
        // Dialogs are counted before and after the next showIfNeeded, so an equal count proves no
        // new dialog appeared.
        int shown = ShadowDialog.getShownDialogs().size();
        helper.showIfNeeded();
        assertEquals("after 'no' nothing more", shown, ShadowDialog.getShownDialogs().size());

        app.getSharedPreferences("shared" + app.getPackageName(), 0).edit().clear().commit();
        helper.showIfNeeded();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutLikeYes).performClick();
        helper.showIfNeeded();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutRateLater).performClick();
        assertFalse(helper.isRateDismissed());
        helper.showIfNeeded();
        RateDialog again = (RateDialog) ShadowDialog.getLatestDialog();
        assertTrue("'later' asks again", again.isShowing());
        again.findViewById(R.id.buttonRateNoThanks).performClick();
        assertTrue(helper.isRateDismissed());
        shown = ShadowDialog.getShownDialogs().size();
        helper.showIfNeeded();
        assertEquals("after 'no thanks' nothing more", shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void appOpenAdOlderThanAnHourIsNotShown() throws Exception {
        AppOpenAdManager manager = new AppOpenAdManager(app, "open-ad");
        int[] shows = {0};
        int[] completes = {0};
        // A stub ad that only counts shows, so no real ad is loaded.
        AppOpenAd ad = new AppOpenAd() {
            @Override public void setOnPaidEventListener(OnPaidEventListener listener) { }
            @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { }
            @Override public void show(Activity activity) { shows[0]++; }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        long now = new java.util.Date().getTime();

        set(AppOpenAdManager.class, manager, "appOpenAd", ad);
        set(AppOpenAdManager.class, manager, "loadTime", now - 61 * 60 * 1000L);
        manager.showAd(activity, () -> completes[0]++);
        assertEquals("stale ad not shown", 0, shows[0]);
        assertEquals("caller released at once", 1, completes[0]);

        set(AppOpenAdManager.class, manager, "loadTime", now - 59 * 60 * 1000L);
        manager.showAd(activity, () -> completes[0]++);
        assertEquals("fresh ad shown", 1, shows[0]);
    }

    @Test
    public void interstitialNeverOffersThisApp() {
        CleverInterstitialViewModel model = new CleverInterstitialViewModel(app);
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < 60; i++) ids.add(model.getInterstitial().getAppId());
        assertEquals(new HashSet<>(Arrays.asList("com.example.offers.sketchbook",
                "com.example.offers.blockpuzzle", "com.example.offers.stickermaker")), ids);
    }

    @Test
    public void catalogSplitsAppsAndGamesWithoutCurrentApp() {
        Context context = app;
        AppCatalog.Companion.setCurrentApp("tatoo.tattoo.design");
        List<String> apps = ids(AppCatalog.Companion.getAppOffers(context));
        assertEquals(Arrays.asList("com.example.offers.sketchbook", "com.example.offers.photocollage",
                "com.example.offers.fancyfonts"), apps);
        assertEquals(Arrays.asList("com.example.offers.blockpuzzle", "com.example.offers.streetracer"),
                ids(AppCatalog.Companion.getGameOffers(context)));
        assertEquals("cached query gives the same apps", apps, ids(AppCatalog.Companion.getAppOffers(context)));
    }

    /**
     * Reduces offers to their ids so whole lists compare with assertEquals.
     */
    private static List<String> ids(List<App> offers) {
        List<String> ids = new ArrayList<>();
        for (App offer : offers) ids.add(offer.getAppId());
        return ids;
    }
}
