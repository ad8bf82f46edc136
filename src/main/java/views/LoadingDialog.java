package views;

import android.app.Activity;

/**
 * The loading dialog of list screens: run() shows it, dismiss() hides it.
 */
public class LoadingDialog extends Loader {

    public LoadingDialog(Activity activity) {
        super(activity);
    }
}
