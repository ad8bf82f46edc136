/*
 * Pairs a header drawable with a row drawable for the selected, best value and most popular states
 * of an offer row. The default state has only a row drawable, so there is no default header
 * constant.
 */
package app.ids;

import tatoo.tattoo.design.R;

/**
 * Drawable resources that colour an offer row and its header by state.
 */
public final class Colors
{
    public static final int headerSelected = R.drawable.billing_header_selected;
    public static final int headerBestValue = R.drawable.billing_header_best_value;
    public static final int headerMostPopular = R.drawable.billing_header_most_popular;
    public static final int skuSelected = R.drawable.billing_sku_selected;
    public static final int skuBestValue = R.drawable.billing_sku_best_value;
    public static final int skuMostPopular = R.drawable.billing_sku_most_popular;
    public static final int skuDefault = R.drawable.billing_sku_default;
}
