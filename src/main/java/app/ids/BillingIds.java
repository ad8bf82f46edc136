/*
 * Keeps the view ids of the paywall screen, of each offer row, and of the benefit and testimonial
 * rows as plain int constants, grouped by the layout each comes from. The class has no state and
 * no methods. Code that binds those layouts reads these fields instead of the generated resource
 * class.
 */
package app.ids;

import tatoo.tattoo.design.R;

/**
 * View ids of the paywall (fragment_premium) and its offer, benefit and testimonial rows.
 */
public final class BillingIds
{
    // fragment_premium
    public static final int titleText = R.id.billing_title_text;
    public static final int descriptionText = R.id.billing_description_text;
    public static final int benefitList = R.id.billing_benefit_list;
    public static final int testimonialList = R.id.billing_testimonial_list;
    public static final int priceText = R.id.billing_price_text;
    public static final int offerList = R.id.billing_offer_list;
    public static final int purchaseButton = R.id.billing_purchase_button;
    public static final int statusText = R.id.billing_status_text;

    // billing_item_sku
    public static final int layoutSku = R.id.billing_layout_sku;
    /**
     * The offer row's ids. The field names differ from the resource names in places:
     * textViewMonthlyPrice holds billing_sku_price.
     */
    public static final int textViewHeader = R.id.billing_sku_header;
    public static final int textViewDuration = R.id.billing_sku_duration;
    public static final int textViewDurationPeriod = R.id.billing_sku_duration_period;
    public static final int textViewMonthlyPrice = R.id.billing_sku_price;
    public static final int textViewMonthlyPricePerWeek = R.id.billing_sku_price_per_week;
    public static final int textViewFreeTrial = R.id.billing_sku_free_trial;
    public static final int textViewSubscribed = R.id.billing_sku_subscribed;

    // item_premium_benefit and billing_item_testimonial
    public static final int nameId = R.id.billing_name;
    /**
     * The basic and pro ids come as one text and one icon each.
     */
    public static final int basicId = R.id.billing_basic_text;
    public static final int proId = R.id.billing_pro_text;
    public static final int basicImageId = R.id.billing_basic_icon;
    public static final int proImageId = R.id.billing_pro_icon;
    public static final int reviewId = R.id.billing_review;
}
