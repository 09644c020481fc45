/*
 * Reads string values from the given preferences.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Reads the stored login values.
 */
public final class LoginStore {
    private final SharedPreferences prefs;

    public LoginStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * A key with no value gives the empty string.
     */
    public String get(String key) {
        return prefs.getString(key, "");
    }
}
