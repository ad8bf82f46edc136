package views;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinning progress dialog that can't be cancelled: run() shows it, dismiss() hides it.
 */
public class Loader extends Dialog {

    public Loader(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(activity));
        setCancelable(false);
    }

    public void run() {
        show();
    }
}
