/*
 * Maps the paywall's string resources to plain int constants: offer row labels, the status line in
 * its purchased and default forms, and the button labels. The class holds no state.
 */
package app.ids;

import tatoo.tattoo.design.R;

/**
 * String resources of the paywall.
 */
public final class BillingStrings
{
    public static final int subscribed = R.string.billing_subscribed;
    public static final int selected = R.string.billing_selected;
    public static final int bestValue = R.string.billing_best_value;
    public static final int mostPopular = R.string.billing_most_popular;
    public static final int purchasedStatusLabel = R.string.billing_status_purchased;
    public static final int defaultStatusLabel = R.string.billing_status_default;
    /** One argument: the free trial length in days. */
    public static final int periodPriceFormat = R.string.billing_trial_button_format;
    public static final int subscribeButtonLabel = R.string.billing_subscribe;
}
