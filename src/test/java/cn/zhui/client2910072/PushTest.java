/*
 * Tests push handling: binding a push id when the app starts, the socket service TuisongService,
 * the polling service CheckNewService, and the AlarmAlert screen both services start. setUp stores
 * a login string, fixes ANDROID_ID as "device-7" and clears main.registered and the token, so each
 * test starts unbound. send() pushes content through the test server's send endpoint and returns
 * its reply, and nextAlert waits for the application to start AlarmAlert and then builds it. The
 * alert's positive button opens main with the new content; the negative button only closes it.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Calendar;

import cn.zhui.push.TuisongService;
import unnamed.ServerConfig;

/** Binding for push, the two background services and the new-content alert. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the login string is stored before any screen reads it.
        app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "demo-token").commit();
        prefs = app.getSharedPreferences("cn.zhui.client2910072_preferences", 0);
        // The device's ANDROID_ID is what the start-up bind stores as TSID, as the first test
        // checks.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        // The static flag is reset so each test's start-up runs the bind again.
        main.registered = false;
        ServerConfig.token = "";
    }

    /**
     * The parameters are joined into the URL unencoded, so callers pass content already
     * form-encoded, such as "Concert+tonight".
     */
    static String send(String tsid, String content, int type) throws Exception {
        InputStream in = new URL(app().getString(R.string.server_url) + "/apns/Send.aspx?TOKEN=" + tsid + "&Content=" + content
                + "&ZhuiType=" + type + "&ZhuiID=5").openStream();
        String answer = new String(in.readAllBytes(), "UTF-8");
        in.close();
        return answer;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Waits for the alert the app starts, and starts it. */
    AlarmAlert nextAlert() throws Exception {
        final Intent[] started = new Intent[1];
        waitFor("the alert", new Condition() {
            public boolean met() {
                // Activities started by the application are consumed one by one; any that are not
                // AlarmAlert are dropped while waiting.
                started[0] = shadowOf(app).getNextStartedActivity();
                return started[0] != null && started[0].getComponent().getClassName().equals(AlarmAlert.class.getName());
            }
        });
        return Robolectric.buildActivity(AlarmAlert.class, started[0]).setup().get();
    }

    @Test
    public void startBindsThePushIdAndStartsTheSocketService() throws Exception {
        StartupTest.startHome();
        AccountTest.waitForStartsPushBind();
        assertTrue(prefs.getBoolean("haveSend", false));
        assertEquals("device-7", prefs.getString("TSID", ""));
        // The first service the application started has to be the socket service.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(TuisongService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void failedBindIsForgottenSoTheNextStartBindsAgain() throws Exception {
        // An earlier bind is stored first, so the test can see it forgotten when the server is
        // down.
        prefs.edit().putString("TSID", "old-device").putBoolean("haveSend", true).commit();
        server.setDown(true);
        try {
            Robolectric.buildActivity(main.class).setup();
            waitFor("the bind to fail", new Condition() {
                public boolean met() {
                    // A default of true means the check only passes once haveSend has actually
                    // been stored as false.
                    return !prefs.getBoolean("haveSend", true);
                }
            });
        } finally {
            server.setDown(false);
        }
        // The default "x" separates a TSID stored as empty from one that was removed: only the
        // stored empty string passes.
        assertEquals("", prefs.getString("TSID", "x"));
    }

    @Test
    public void socketPushRaisesTheAlertAndOpenGoesToTheContent() throws Exception {
        StartupTest.startHome();
        waitFor("the push id to be sent", new Condition() {
            public boolean met() {
                return prefs.getBoolean("haveSend", false);
            }
        });
        // The socket service is created and started by hand with flags 0 and start id 1.
        Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
        waitFor("the push connection", new Condition() {
            public boolean met() throws Exception {
                // The push is sent again on every check until the server reports success, since
                // the service may not be connected yet.
                return send("device-7", "Concert+tonight", 72).contains("\"success\":true");
            }
        });
        AlarmAlert alert = nextAlert();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Concert tonight", shadowOf(dialog).getMessage().toString());
        // The positive button finishes the alert and starts main, carrying the content as
        // NewContent and its type as ZhuiType.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alert.isFinishing());
        Intent home = shadowOf(alert).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertEquals("Concert tonight", home.getStringExtra("NewContent"));
        assertEquals(72, home.getIntExtra("ZhuiType", 0));
        // main opens the new content's action.
        main opened = Robolectric.buildActivity(main.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HtmlModeActivity.class.getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pollingRaisesTheAlertWithVibrationAndDismissCloses() throws Exception {
        // NewLastID 0 makes all content count as new; vibrate is on; the interval "1" matches the
        // one minute of looper time idled later.
        prefs.edit().putLong("NewLastID", 0L).putBoolean("vibrate", true).putString("interval", "1").commit();
        StartupTest.startHome();
        Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
        AlarmAlert alert = nextAlert();
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Welcome to the city guide", shadowOf(dialog).getMessage().toString());
        // The negative button only closes the alert, so no activity is started.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alert.isFinishing());
        assertNull(shadowOf(alert).getNextStartedActivity());
        // At the next interval only content newer than the last seen counts.
        send("nobody", "Market+on+Sunday", 71);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        nextAlert();
        assertEquals("Market on Sunday", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void pollingKeepsQuietInTheQuietHours() throws Exception {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The quiet hours run from the current hour to the next, and % 24 turns 23 into 0, so the
        // check always falls inside them.
        prefs.edit().putLong("NewLastID", 0L).putString("starttime", "" + hour).putString("endtime", "" + (hour + 1) % 24).commit();
        StartupTest.startHome();
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
        // Twenty rounds of idling with 50 ms sleeps, about a second in total, give the service's
        // background check time to run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        // Inside the quiet hours, NewLastID is not advanced, so the content still counts as new
        // after them.
        assertFalse(prefs.getLong("NewLastID", 0L) > 0);
    }
}
