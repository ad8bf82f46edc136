/*
 * Opens MainActivity's Premium tab by clicking menuStore and idling two seconds. It checks the
 * offer rows, which are ordered weekly to yearly by price, and the selection state shown in each
 * row's header text and the purchase button's label. Selecting a row and buying launches that
 * row's offer token without buying anything, so the status text and ad-free flag stay as they
 * were. Switching to another tab and back rebuilds the benefit list.
 */
package tatoo.tattoo.design;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.app.tattto.MainActivity;
import com.app.tattto.util.AdPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: MainActivity's Premium tab lists the billing offers by period; a selected offer goes to the billing flow. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Before
    public void reset() {
        AppState.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Reads the text of the TextView with the given id inside a row; a view of another type would
     * make the cast throw.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void premiumTabShowsSortedOffersAndLaunchesSelectedOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menuStore).performClick();
        idle();

        RecyclerView offers = main.findViewById(R.id.billing_offer_list);
        // All three rows are bound on screen, so each position has a view holder.
        assertEquals(3, offers.getAdapter().getItemCount());
        View[] rows = new View[3];
        for (int i = 0; i < 3; i++) rows[i] = offers.findViewHolderForAdapterPosition(i).itemView;
        // Prices rise with the period: $2.99, $7.99 and $39.99; the last row's duration and period
        // join as "12 Months" and show the free-trial badge.
        assertEquals("$2.99", text(rows[0], R.id.billing_sku_price));
        assertEquals("$7.99", text(rows[1], R.id.billing_sku_price));
        assertEquals("$39.99", text(rows[2], R.id.billing_sku_price));
        assertEquals("12 Months", text(rows[2], R.id.billing_sku_duration) + " " + text(rows[2], R.id.billing_sku_duration_period));
        assertEquals(View.VISIBLE, rows[2].findViewById(R.id.billing_sku_free_trial).getVisibility());

        // The last (yearly, with a 1-week trial) offer starts selected.
        Button buy = main.findViewById(R.id.billing_purchase_button);
        // Initially the yearly row is selected, and the button offers the 7-day trial.
        assertEquals("Selected", text(rows[2], R.id.billing_sku_header));
        assertEquals("Start 7-day free trial", buy.getText().toString());

        // Clicking row 0 moves "Selected" there and gives the yearly row back its "Best value"
        // header. The button becomes "Subscribe" because the weekly offer has no trial.
        rows[0].performClick();
        idle();
        // The view holders are looked up again, because rows are rebound after the selection
        // changes.
        assertEquals("Selected", text(offers.findViewHolderForAdapterPosition(0).itemView, R.id.billing_sku_header));
        assertEquals("Best value", text(offers.findViewHolderForAdapterPosition(2).itemView, R.id.billing_sku_header));
        assertEquals("Subscribe", buy.getText().toString());

        // Buying launches the selected weekly token; with no purchase the status text still reads
        // free version and the app stays without ad-free.
        buy.performClick();
        idle();
        assertEquals("offer-token-weekly-basic", BillingClient.getLastLaunchedOfferToken());
        assertEquals("You are using the free version",
                ((TextView) main.findViewById(R.id.billing_status_text)).getText().toString());
        assertFalse(AdPrefs.isAdFree(main));

        // A revisit builds the benefit list again: still one header above the five benefits.
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.billing_benefit_list)).getAdapter().getItemCount());
        main.findViewById(R.id.menuCreateTattoo).performClick();
        idle();
        main.findViewById(R.id.menuStore).performClick();
        idle();
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.billing_benefit_list)).getAdapter().getItemCount());
    }
}
