/*
 * Turns background notifications on or off from a settings checkbox. When the checkbox changes, it
 * starts or stops the push service chosen by the push_style string resource, updates the checkbox
 * summary, and saves the choice under "bgnotification" in the app's private preferences.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2910072.CheckNewService;
import cn.zhui.client2910072.LocalSettingsActivity;
import cn.zhui.client2910072.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotifyListener implements
        Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public BackgroundNotifyListener(LocalSettingsActivity parent,
            CheckBoxPreference pref) {
        activity = parent;
        preference = pref;
    }

    public final boolean onPreferenceChange(Preference preference1, Object newValue) {
        SharedPreferences pref = activity
                .getSharedPreferences("cn.zhui.client2910072_preferences",
                        Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // newValue is the checkbox's new state; a CheckBoxPreference supplies a Boolean here.
        boolean isEnable = (Boolean) newValue;

        if (isEnable) {
            // push_style picks the service: "http" uses CheckNewService and "socket" uses
            // TuisongService; with any other value no service starts, but the flag is still
            // stored.
            if (activity.getString(R.string.push_style).equals("http"))
                activity.startService(new Intent(activity,
                        CheckNewService.class));
            if (activity.getString(R.string.push_style).equals("socket"))
                activity.startService(new Intent(activity,
                        TuisongService.class));
            preference.setSummary(activity.getString(R.string.enabled));
            editor.putBoolean("bgnotification", true);
            // commit writes synchronously, so the flag is on disk when this returns.
            editor.commit();
        } else {
            // Stopping mirrors the start branch, so the service named by the same push_style is
            // the one stopped.
            if (activity.getString(R.string.push_style).equals("http"))
                activity.stopService(new Intent(activity,
                        CheckNewService.class));
            if (activity.getString(R.string.push_style).equals("socket"))
                activity
                        .stopService(new Intent(activity, TuisongService.class));
            preference.setSummary(activity.getString(R.string.disabled));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }

        // Returning true lets the checkbox accept the change.
        return true;
    }
}
