/*
 * Keeps the start-hour setting. On a change, it shows the value followed by the hour label as the
 * summary and stores the value as a string under "starttime".
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2910072.LocalSettingsActivity;
import cn.zhui.client2910072.R;

public final class StartTimeListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public StartTimeListener(LocalSettingsActivity parent,
            ListPreference pref) {
        activity = parent;
        preference = pref;
    }

    public final boolean onPreferenceChange(Preference preference1, Object newValue) {
        preference.setSummary((String) newValue
                + activity.getString(R.string.hour));

        SharedPreferences pref = activity
                .getSharedPreferences("cn.zhui.client2910072_preferences",
                        Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("starttime", (String) newValue);
        // commit writes synchronously, so the stored hour is in place before the change is
        // accepted.
        editor.commit();

        // Returning true lets the list keep the new value.
        return true;
    }
}
