/*
 * Fills each preference's summary from the stored values when the screen opens, and gives every
 * preference a change listener holding this activity and that preference. The defaults used here
 * (off, first interval, 8, 22, vibrate on) only shape the summaries; nothing is written back.
 */
package cn.zhui.client2910072;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyListener;
import unnamed.EndTimeListener;
import unnamed.RelaySummaryListener;
import unnamed.StartTimeListener;
import unnamed.VibrateListener;

/**
 * Local settings of background notification: on/off, check interval, quiet hours, vibrate.
 */
public class LocalSettingsActivity extends PreferenceActivity {
    public String[] intervalValues;
    public String[] intervalLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.local_settings);
        intervalValues = getResources().getStringArray(R.array.interval_values);
        intervalLabels = getResources().getStringArray(R.array.interval_labels);
        // This is the name Android's default shared preferences use for this package, so it reads
        // the same store the preference screen writes to.
        SharedPreferences prefs = getSharedPreferences("cn.zhui.client2910072_preferences", MODE_PRIVATE);

        CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
        notify.setSummary(prefs.getBoolean("bgnotification", false) ? R.string.enabled : R.string.disabled);
        notify.setOnPreferenceChangeListener(new BackgroundNotifyListener(this, notify));

        ListPreference interval = (ListPreference) findPreference("interval");
        // findIndexOfValue gives -1 for a stored value that is not in the list, and the next line
        // then falls back to the first label; labels and values must be in the same order.
        int index = interval.findIndexOfValue(prefs.getString("interval", intervalValues[0]));
        interval.setSummary(intervalLabels[index < 0 ? 0 : index]);
        interval.setOnPreferenceChangeListener(new RelaySummaryListener(this, interval));

        ListPreference start = (ListPreference) findPreference("starttime");
        // Example: with nothing stored, the summary is "8" followed by the hour string.
        start.setSummary(prefs.getString("starttime", "8") + getString(R.string.hour));
        start.setOnPreferenceChangeListener(new StartTimeListener(this, start));

        ListPreference end = (ListPreference) findPreference("endtime");
        end.setSummary(prefs.getString("endtime", "22") + getString(R.string.hour));
        end.setOnPreferenceChangeListener(new EndTimeListener(this, end));

        CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
        vibrate.setSummary(prefs.getBoolean("vibrate", true) ? R.string.enabled : R.string.disabled);
        vibrate.setOnPreferenceChangeListener(new VibrateListener(this, vibrate));
    }
}
