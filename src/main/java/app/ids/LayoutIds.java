/*
 * Holds layout resource ids as constants that are set once when the class loads. Four come from
 * integer literals and two from the generated R.layout class.
 */
package app.ids;

/**
 * Layout resource ids.
 */
public final class LayoutIds
{
    public static final int dialogLayout;
    public static final int offerItemLayout;
    public static final int layoutExtra1;
    public static final int layoutExtra2;
    public static final int itemSku;
    public static final int testimonialItemLayout;

    static {

        // These four values are plain literals and are not looked up through R.
        dialogLayout = 2131558483;
        offerItemLayout = 2131558486;
        layoutExtra1 = 2131558489;
        layoutExtra2 = 2131558490;
        itemSku = tatoo.tattoo.design.R.layout.billing_item_sku;
        testimonialItemLayout = tatoo.tattoo.design.R.layout.billing_item_testimonial;
    }
}
