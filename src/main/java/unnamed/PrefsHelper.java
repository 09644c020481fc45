/*
 * Wraps SharedPreferences so that missing keys read as the empty string or false.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and writes one preferences file, each write committed at once.
 */
public final class PrefsHelper {
    private SharedPreferences prefs;

    public PrefsHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void put(String key, String value) {
        // commit writes synchronously, and each put is its own edit, so two puts mean two separate
        // writes.
        prefs.edit().putString(key, value).commit();
    }

    public void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }
}
