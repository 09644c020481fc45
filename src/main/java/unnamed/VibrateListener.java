/*
 * Handles the vibrate checkbox. The summary switches between the enabled and disabled labels, and
 * the new state is put under "vibrate" through an editor on the app's private preferences.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2910072.LocalSettingsActivity;
import cn.zhui.client2910072.R;

public final class VibrateListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public VibrateListener(LocalSettingsActivity parent,
            CheckBoxPreference pref) {
        activity = parent;
        preference = pref;
    }

    public final boolean onPreferenceChange(Preference preference1, Object newValue) {
        // The checkbox supplies a Boolean; true picks the enabled label.
        preference.setSummary(((Boolean) newValue).booleanValue() ? activity
                        .getString(R.string.enabled) : activity.getString(R.string.disabled));
        SharedPreferences pref = activity.getSharedPreferences("cn.zhui.client2910072_preferences", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("vibrate", ((Boolean) newValue).booleanValue());
        // Returning true lets the checkbox keep its new state.
        return true;
    }
}
