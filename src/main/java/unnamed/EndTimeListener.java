/*
 * Keeps the end-hour setting. When the list changes, it shows the chosen value followed by the
 * hour label as the summary and stores the value as a string under "endtime".
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2910072.LocalSettingsActivity;
import cn.zhui.client2910072.R;

public final class EndTimeListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public EndTimeListener(LocalSettingsActivity parent,
            ListPreference pref) {
        activity = parent;
        preference = pref;
    }

    public final boolean onPreferenceChange(Preference preference1, Object newValue) {
        // The summary is the raw value followed by the hour string, so "22" is shown as "22" plus
        // the hour label.
        preference.setSummary((String) newValue
                + activity.getString(R.string.hour));

        SharedPreferences pref = activity
                .getSharedPreferences("cn.zhui.client2910072_preferences",
                        Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("endtime", (String) newValue);
        editor.commit();

        // Returning true accepts the new value in the list.
        return true;
    }
}
