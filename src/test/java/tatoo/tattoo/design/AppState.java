package tatoo.tattoo.design;

import android.content.Context;
import android.preference.PreferenceManager;

import com.android.billingclient.api.BillingClient;

import org.robolectric.RuntimeEnvironment;

/** Clears what the app keeps between tests in one JVM: test purchases and both preference files. */
final class AppState {

    static void clear() {
        BillingClient.clearTestPurchases();
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        app.getSharedPreferences("shared" + app.getPackageName(), Context.MODE_PRIVATE).edit().clear().commit();
    }
}
