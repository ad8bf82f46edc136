/*
 * Holds the view ids of the rate dialogs: a like message with yes and no, and a rate message with
 * rate now, later and no thanks.
 */
package app.rateapp;

import tatoo.tattoo.design.R;

// view ids of the rate dialogs
public final class RateAppIds {
    public static final int likeMessageId = R.id.textViewLikeMessage;
    public static final int yesId = R.id.layoutLikeYes;
    public static final int noId = R.id.layoutLikeNo;
    public static final int rateMessageId = R.id.textViewRateMessage;
    public static final int rateId = R.id.layoutRateNow;
    public static final int laterId = R.id.layoutRateLater;
    public static final int noThanksId = R.id.buttonRateNoThanks;
}
