package unnamed;

import android.content.SharedPreferences;

/**
 * Writes single settings, each committed at once.
 */
public final class PrefsHelper {
    private final SharedPreferences prefs;

    public PrefsHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }
}
