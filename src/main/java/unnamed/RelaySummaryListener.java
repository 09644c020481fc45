/*
 * Handles a change to the interval list. It shows the matching label as the summary, saves the
 * value under "interval", and restarts CheckNewService when push_style is "http".
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2910072.CheckNewService;
import cn.zhui.client2910072.LocalSettingsActivity;
import cn.zhui.client2910072.R;

public final class RelaySummaryListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public RelaySummaryListener(LocalSettingsActivity parent,
            ListPreference pref) {
        activity = parent;
        preference = pref;
    }

    public final boolean onPreferenceChange(Preference preference1, Object newValue) {
        int selectedIndex = 0;
        // Finds the new value among the first three interval values. A match at index 1 breaks
        // with selectedIndex 1, so the label shares the value's index.
        for (int i = 0; i < 3; i++) {
            if (activity.intervalValues[i].equals(newValue)) {
                break;
            }
            selectedIndex++;
        }

        preference.setSummary(activity.intervalLabels[selectedIndex]);

        SharedPreferences pref = activity
                .getSharedPreferences("cn.zhui.client2910072_preferences",
                        Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("interval", (String) newValue);
        editor.commit();

        // The new value is committed before this stop and start; other push styles are left
        // running as they are.
        if (activity.getString(R.string.push_style).equals("http")) {
            activity.stopService(new Intent(activity, CheckNewService.class));
            activity.startService(new Intent(activity, CheckNewService.class));
        }

        return true;
    }
}
