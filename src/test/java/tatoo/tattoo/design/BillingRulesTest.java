/*
 * Checks billing rules by calling private methods of BillingManager, PremiumFragment and
 * SkuAdapter through reflection, and by feeding offers straight to the splash's listener. Offers
 * are built from JSON through the private constructor of SubscriptionOfferDetails, so each test
 * sets base plan, token and pricing phases exactly. The default locale is pinned to US for each
 * test and restored after it, since expected price strings such as "2.22" depend on number
 * formatting.
 */
package tatoo.tattoo.design;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.ProductDetails;
import com.app.tattto.MainActivity;
import com.app.tattto.SplashActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.billing.flow.BillingManager;
import app.billing.list.SkuAdapter;
import app.billing.listener.BillingListener;
import billing.ui.premium.PremiumFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Rules behind jobs 1, 2 and 7: offer dedupe, the splash's offer choice, offer order, trial days and offer labels. */
@RunWith(RobolectricTestRunner.class)
public class BillingRulesTest {
    /**
     * Locale in force before the test, put back by restoreLocale.
     */
    private Locale locale;

    @Before
    public void reset() {
        // Clears purchases, preferences and FileProvider roots left by earlier tests in the same
        // JVM.
        AppState.clear();
        locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** An offer of the stand-in catalogue's shape: base plan, token, then (period, micros) per phase. */
    private static ProductDetails.SubscriptionOfferDetails offer(String plan, String token, Object... phases) throws Exception {
        // Phases come in pairs: an even index is a billing period and the next is
        // priceAmountMicros; an odd argument count fails with ArrayIndexOutOfBoundsException. The
        // tests use a price of 0 for a trial phase.
        StringBuilder json = new StringBuilder("{\"basePlanId\":\"" + plan + "\",\"offerToken\":\"" + token + "\",\"pricingPhases\":[");
        for (int i = 0; i < phases.length; i += 2) {
            json.append(i > 0 ? "," : "").append("{\"billingPeriod\":\"").append(phases[i])
                    .append("\",\"formattedPrice\":\"x\",\"priceCurrencyCode\":\"USD\",\"priceAmountMicros\":").append(phases[i + 1]).append("}");
        }
        // The JSONObject constructor is not public, hence setAccessible.
        Constructor<ProductDetails.SubscriptionOfferDetails> c =
                ProductDetails.SubscriptionOfferDetails.class.getDeclaredConstructor(JSONObject.class);
        c.setAccessible(true);
        return c.newInstance(new JSONObject(json.append("]}").toString()));
    }

    private static Object call(Object target, String name, Class<?> type, Object arg) throws Exception {
        // getDeclaredMethod looks only at the target's own class and needs the exact declared
        // parameter type, so callers pass List.class or String.class, not a subtype.
        Method m = target.getClass().getDeclaredMethod(name, type);
        m.setAccessible(true);
        return m.invoke(target, arg);
    }

    private static List<String> tokens(List<ProductDetails.SubscriptionOfferDetails> offers) {
        List<String> out = new ArrayList<>();
        for (ProductDetails.SubscriptionOfferDetails o : offers) out.add(o.getOfferToken());
        // Sorted so the assertion does not depend on the order in which keepLongestOffers returns
        // offers.
        Collections.sort(out);
        return out;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void keepLongestOffersKeepsOnePerPlanWithMostPhases() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager manager = new BillingManager.Builder(activity).build();
        // Plan k1 has a (one phase), b and c (two phases each); k2 has only x. The expected b and
        // x mean one offer per plan, the one with the most phases, and of the tied b and c the
        // earlier in the list stays.
        List<ProductDetails.SubscriptionOfferDetails> kept = (List<ProductDetails.SubscriptionOfferDetails>) call(manager,
                "keepLongestOffers", List.class, Arrays.asList(
                        offer("k1", "a", "P1Y", 1), offer("k2", "x", "P1M", 1),
                        offer("k1", "b", "P1W", 0, "P1Y", 1), offer("k1", "c", "P3D", 0, "P1Y", 1)));
        assertEquals(Arrays.asList("b", "x"), tokens(kept));
    }

    @Test
    public void splashGoesToMainWithoutPlatinumTrialOffer() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Field field = SplashActivity.class.getDeclaredField("purchaseListener");
        field.setAccessible(true);
        // The listener is a private field, so the test calls onOffersLoaded itself instead of
        // waiting for a billing connection.
        BillingListener listener = (BillingListener) field.get(splash);

        // A platinum offer without trial and a trial offer that is not platinum: no onboarding.
        listener.onOffersLoaded(Arrays.asList(offer("yearly-platinum", "p", "P1Y", 1), offer("monthly-gold", "g", "P1W", 0, "P1M", 1)));
        // Idle runs the navigation posted to the main looper before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void premiumOrdersPeriodsAndNamesTrialDays() throws Exception {
        PremiumFragment fragment = new PremiumFragment();
        List<String> periods = new ArrayList<>(Arrays.asList("P1Y", "P6M", "P1M", "P4W", "P3M", "P1W"));
        List<Double> factors = new ArrayList<>();
        // Each period's month factor sits at the same index as the period, so the comparator finds
        // it with indexOf.
        for (String p : periods) factors.add((Double) call(fragment, "periodToMonthFactor", String.class, p));
        List<String> sorted = new ArrayList<>(periods);
        sorted.sort((a, b) -> Double.compare(factors.get(periods.indexOf(a)), factors.get(periods.indexOf(b))));
        // The sort is stable and P1M comes before P4W in the input, so P4W first here means its
        // factor is strictly below that of P1M.
        assertEquals(Arrays.asList("P1W", "P4W", "P1M", "P3M", "P6M", "P1Y"), sorted);

        assertEquals("3", call(fragment, "periodToDays", String.class, "P3D"));
        assertEquals("28", call(fragment, "periodToDays", String.class, "P4W"));
        // Only day and week periods yield a day count (P3D gives 3, P4W gives 4 × 7 = 28); a month
        // period gives an empty label.
        assertEquals("", call(fragment, "periodToDays", String.class, "P1M"));
    }

    @Test
    public void offerRowWeeklyPriceAndPeriodLabels() throws Exception {
        SkuAdapter adapter = new SkuAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>());
        Class<ProductDetails.PricingPhase> phase = ProductDetails.PricingPhase.class;
        // Both expected prices match 4.5 weeks per month: 9.99 / 4.5 = 2.22, and 54.00 / (12 ×
        // 4.5) = 1.00.
        assertEquals("USD 2.22 / week", call(adapter, "formatWeeklyPrice", phase,
                offer("m", "m", "P1M", 9_990_000).getPricingPhases().getPricingPhaseList().get(0)));
        assertEquals("USD 1.00 / week", call(adapter, "formatWeeklyPrice", phase,
                offer("y", "y", "P1Y", 54_000_000).getPricingPhases().getPricingPhaseList().get(0)));

        String[][] labels = {{"P1M", "1 Month"}, {"P2W", "2 Weeks"}, {"P3M", "3 Months"}};
        for (String[] l : labels) {
            // Count and unit are asked for separately and joined with a space; the unit is plural
            // above one, e.g. P2W gives "2" and "Weeks".
            assertEquals(l[1], call(adapter, "parsePeriodCount", String.class, l[0]) + " "
                    + call(adapter, "formatPeriodUnit", String.class, l[0]));
        }
    }
}
