package com.ixvovo.ads.exit.listener;

/**
 * Told when the user confirms leaving with the exit dialog's button.
 */
public interface ExitDialogListener {
    void onExitConfirmed();
}
