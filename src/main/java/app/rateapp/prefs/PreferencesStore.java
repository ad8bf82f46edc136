/*
 * Reads and writes boolean flags in a private SharedPreferences file chosen by name. Each call
 * opens that file by name instead of keeping it open.
 */
package app.rateapp.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesStore {

    private final Context context;
    private final String prefsName;

    public PreferencesStore(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    public final boolean getBoolean(String key) {
        // A key never written reads as false, so every flag starts off.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public final void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
