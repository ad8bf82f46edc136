// Stand-in for Google User Messaging Platform ConsentForm (not served): only the listener this app
// passes.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
