package app.rateapp;

// string resource ids of the rate dialogs
public final class DialogStrings {
    /**
     * Both strings are formatted with the app name as their argument.
     */
    public static final int likeMessage = 2131886206;
    public static final int rateMessage = 2131886400;
}
