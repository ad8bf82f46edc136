package tatoo.tattoo.design;

import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;

import androidx.core.content.FileProvider;

import com.android.billingclient.api.BillingClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Clears what the app keeps between tests in one JVM: test purchases, both preference files and
 * FileProvider's statically cached roots (each Robolectric test has a new data folder). As on a
 * device, the public folders are put under the external storage root that the provider's
 * external-path names.
 */
final class AppState {

    static void clear() {
        BillingClient.clearTestPurchases();
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        app.getSharedPreferences("shared" + app.getPackageName(), Context.MODE_PRIVATE).edit().clear().commit();
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }
}
