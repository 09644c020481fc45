/*
 * Drives OptionListActivity, reached through AccountTest.options(), and the LocalSettingsActivity
 * it opens, against the test server. Rows are picked by position in optionList: row 0 opens local
 * settings, row 1 checks for updates and row 3 logs out. Tests that change shared state put it
 * back in a finally block, so later tests see the usual server: the release record, the session
 * token and whether the server is down. Settings are changed by calling each preference's change
 * listener directly, then read back from the package's default preferences file and from each
 * summary.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The options list (update check, log out) and local settings. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest extends AppTest {
    @Before
    public void setUp() {
        // commit stores the token synchronously, before any screen in the test is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").commit();
        main.registered = false;
    }

    @Test
    public void updateCheckOffersTheNewVersionOrSaysThereIsNone() throws Exception {
        OptionListActivity options = AccountTest.options();
        // Row 1 is the update check, which shows a loading dialog before its answer.
        options.optionList.getChildAt(1).performClick();
        waitFor("the update dialog", new Condition() {
            public boolean met() {
                // A ProgressDialog is also an AlertDialog, so it is excluded to wait for the
                // answer itself.
                return ShadowAlertDialog.getLatestAlertDialog() != null
                        && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog);
            }
        });
        String text = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The message is passed as the assertion's text, so a failure shows what the dialog
        // actually said.
        assertTrue(text, text.contains("Version：1.1") && text.contains("Faster start-up."));
        AccountTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
        // Accepting the offer starts ACTION_VIEW on the package's download URL, checked here by
        // its file name.
        Intent download = shadowOf(options).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("client-1.1.apk"));

        // Without this app's release record the server has nothing newer to offer. The removed
        // record is kept so the finally block can put it back.
        JSONObject release = (JSONObject) server.data.getJSONObject("releases").remove("2910072");
        try {
            options.optionList.getChildAt(1).performClick();
            AccountTest.waitForToast("You have the latest version.");
        } finally {
            server.data.getJSONObject("releases").put("2910072", release);
        }
    }

    @Test
    public void logoutAsksThenEndsTheShopSessionOrSaysItFailed() throws Exception {
        OptionListActivity options = AccountTest.options();
        // loggedIn is set first, so the assertion further down shows that logout cleared it.
        MyApplication.loggedIn = true;
        options.optionList.getChildAt(3).performClick();
        AccountTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
        AccountTest.waitForFinish(options);
        assertEquals(options.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
        // The finished options screen hands 10099 back to the screen that opened it.
        assertEquals(10099, shadowOf(options).getResultCode());
        assertFalse(MyApplication.loggedIn);

        // A fresh screen is built because the first one is finishing.
        OptionListActivity again = Robolectric.buildActivity(OptionListActivity.class).setup().get();
        // The server does not recognise this token, so logout fails and the screen stays open.
        unnamed.ServerConfig.token = "unknown-token";
        try {
            // Idling lets the new screen's start-up work finish before its row is clicked.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            again.optionList.getChildAt(3).performClick();
            AccountTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
            AccountTest.waitForToast(again.getString(R.string.logout_failure));
            assertFalse(again.isFinishing());
            // An unreachable server says so too, and the progress dialog goes.
            ShadowToast.reset();
            server.setDown(true);
            again.optionList.getChildAt(3).performClick();
            AccountTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
            AccountTest.waitForToast(again.getString(R.string.logout_failure));
            // getProgressDialog reads the screen's loading dialog, which must be closed again
            // after a failed request.
            assertFalse(OptionListActivity.getProgressDialog(again).isShowing());
        } finally {
            server.setDown(false);
            unnamed.ServerConfig.token = "demo-token";
        }
    }

    @Test
    public void hiddenAccountLeavesTheAccountRowOut() throws Exception {
        Intent intent = new Intent().putExtra("HideAccount", true);
        OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
        // The other tests click rows up to index 3, so the full list has at least four rows; with
        // HideAccount it has three.
        assertEquals(3, options.optionList.getAdapter().getCount());
    }

    @Test
    public void localSettingsStoreAndSummariseEachChoice() throws Exception {
        OptionListActivity options = AccountTest.options();
        options.optionList.getChildAt(0).performClick();
        LocalSettingsActivity a = AccountTest.next(options, LocalSettingsActivity.class);
        // This is the package's default preferences file, where the settings screen's preferences
        // are stored.
        SharedPreferences prefs = a.getSharedPreferences("cn.zhui.client2910072_preferences", Context.MODE_PRIVATE);
        // Only the settings' service starts count, not the start's push bind.
        AccountTest.waitForStartsPushBind();
        // Started services are cleared after the start-up push bind, so the next check sees only
        // what the listener starts.
        shadowOf(a).clearStartedServices();

        CheckBoxPreference notify = (CheckBoxPreference) a.findPreference("bgnotification");
        // Calling the listener directly runs the app's own handler with the new value, without any
        // UI click.
        notify.getOnPreferenceChangeListener().onPreferenceChange(notify, true);
        // The push style setting is "socket": the socket service is the one started and stopped.
        assertEquals(cn.zhui.push.TuisongService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
        assertTrue(prefs.getBoolean("bgnotification", false));
        assertEquals(a.getString(R.string.enabled), notify.getSummary());
        // Turning it off stops the same service and changes the summary back.
        notify.getOnPreferenceChangeListener().onPreferenceChange(notify, false);
        assertEquals(cn.zhui.push.TuisongService.class.getName(), shadowOf(a).getNextStoppedService().getComponent().getClassName());
        assertEquals(a.getString(R.string.disabled), notify.getSummary());

        shadowOf(a).clearStartedServices();
        ListPreference interval = (ListPreference) a.findPreference("interval");
        // The summary comes from the list entry for "60", and the raw value is what gets stored.
        interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "60");
        assertEquals("Every hour", interval.getSummary());
        assertEquals("60", prefs.getString("interval", ""));
        // Only the polling service restarts on a new interval.
        org.junit.Assert.assertNull(shadowOf(a).getNextStartedService());

        ListPreference start = (ListPreference) a.findPreference("starttime");
        start.getOnPreferenceChangeListener().onPreferenceChange(start, "7");
        ListPreference end = (ListPreference) a.findPreference("endtime");
        end.getOnPreferenceChangeListener().onPreferenceChange(end, "23");
        // The start time's summary is formatted as "7:00", while the end time is checked by its
        // stored raw value "23".
        assertEquals("7:00", start.getSummary());
        assertEquals("23", prefs.getString("endtime", ""));

        CheckBoxPreference vibrate = (CheckBoxPreference) a.findPreference("vibrate");
        vibrate.getOnPreferenceChangeListener().onPreferenceChange(vibrate, false);
        assertEquals(a.getString(R.string.disabled), vibrate.getSummary());
    }
}
