package app.billing;

import tatoo.tattoo.design.R;

/**
 * Benefit row icons: iconOn when the plan includes the benefit, iconOff when it does not.
 */
public final class Drawables
{
    public static final int iconOn = R.drawable.billing_ic_included;
    public static final int iconOff = R.drawable.billing_ic_excluded;
}
