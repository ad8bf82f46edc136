/*
 * Picks a promoted app at random from a JSON asset parsed with Gson. Entries whose appId equals
 * this app's own package name are dropped, so the running app is never offered to itself. No list
 * is cached: every getInterstitial call reopens and reparses the asset.
 */
package com.ixvovo.ads.presentation.interstitial;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.ixvovo.ads.presentation.entity.CleverApplication;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

public final class CleverInterstitialViewModel extends AndroidViewModel {

    private static final String APPLICATIONS_JSON = "interstitials.json";

    public static final Companion Companion = new Companion();

    public CleverInterstitialViewModel(Application application) {
        super(application);
    }

    private List<CleverApplication> getInterstitials() {
        // If the asset cannot be read, the IOException leaves through sneakyThrow unchanged, even
        // though this method declares no checked exception.
        try (InputStream stream = getApplication().getAssets().open(APPLICATIONS_JSON)) {
            CleverApplication[] applications = new Gson().fromJson(
                new InputStreamReader(stream),
                CleverApplication[].class
            );
            List<CleverApplication> interstitials = new ArrayList<>();
            for (CleverApplication application : applications) {
                // Objects.equals keeps an entry whose appId is null instead of throwing on it.
                if (!Objects.equals(application.getAppId(), getApplication().getPackageName())) {
                    interstitials.add(application);
                }
            }
            return interstitials;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public CleverApplication getInterstitial() {
        List<CleverApplication> interstitials = getInterstitials();
        if (interstitials.isEmpty()) {
            throw new NoSuchElementException();
        }
        // nextInt(size) returns a value from 0 to size - 1. For example, with 3 offers the index
        // is 0, 1 or 2, each equally likely.
        return interstitials.get(ThreadLocalRandom.current().nextInt(interstitials.size()));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw, and the method never
        // actually returns.
        throw (T) thrown;
    }

    public static final class Companion {

        private Companion() {}
    }
}
