package app.rateapp;

// layout resource ids of the rate dialogs
public final class DialogLayouts {
    /**
     * Raw resource ids must match the layouts packaged with this build.
     */
    public static final int likeDialogLayout = 2131558475;
    public static final int rateDialogLayout = 2131558477;
}
