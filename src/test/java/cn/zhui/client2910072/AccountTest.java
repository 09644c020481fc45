/*
 * Robolectric tests that drive the account screens through their UI against the test server. Each
 * test reaches its screen by clicking through home, the options list and the account menu, types
 * into fields, clicks, and polls until the background request has landed. setUp seeds a logged-in
 * "demo" token in the "login" preferences before every test, so tests that need another account,
 * or none, overwrite those preferences first. Assertions check three places together: the
 * preferences, the server's tokens and accounts maps, and ServerConfig.token.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ServerConfig;

/** Log in, register, change name and password, the account screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {
    /**
     * The app's "login" preferences, which hold the token under "loginstr" and the user name under
     * "username".
     */
    private SharedPreferences login;

    @Before
    public void setUp() throws Exception {
        // commit writes synchronously, so the seeded values are in place before any screen under
        // test reads them.
        login = RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
        login.edit().putString("loginstr", "demo-token").putString("username", "demo").commit();
        // A static field keeps its value between tests in one JVM, so it is reset here before each
        // test.
        main.registered = false;
    }

    /** Follows the intent that from started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so a second call gives the next
        // started screen or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails on a wrong target before anything is built, naming the class that was actually
        // started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the returned screen is laid
        // out and ready for clicks.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** From the home's settings cell to the options list. */
    static OptionListActivity options() throws Exception {
        main home = StartupTest.startHome();
        GridView grid = (GridView) home.findViewById(R.id.home_grid);
        // The settings cell is the grid's last child; this needs the home grid to have created its
        // cells.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        OptionListActivity options = next(home, OptionListActivity.class);
        // Runs the posted main-thread work so the options list has its rows before the caller
        // clicks one.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return options;
    }

    /** From the options list's account row, through its dialog, to the account menu. */
    static ManageAccountActivity accountMenu() throws Exception {
        OptionListActivity options = options();
        // Row 2 of the options list is the account row; it asks for confirmation in a dialog
        // before the menu opens.
        options.optionList.getChildAt(2).performClick();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        ManageAccountActivity menu = next(options, ManageAccountActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return menu;
    }

    /** The screen that a row of the account menu opens. */
    static Activity accountMenuRow(int row) throws Exception {
        return row(accountMenu(), row);
    }

    static Activity row(ManageAccountActivity menu, int row) throws Exception {
        ListView list = menu.listView;
        // Goes through the list's item click listener, with the row index used as both position
        // and id.
        list.performItemClick(list.getChildAt(row), row, row);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // The started class is loaded by name, so one helper serves whichever screen type the row
        // opens.
        return (Activity) Robolectric.buildActivity(loadClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> loadClass(Intent intent) throws Exception {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Clicks a button of the dialog on top and lets its listener run. */
    static void clickDialog(int which) {
        // Only the most recently shown alert is used, so the dialog must still be the latest one
        // when this runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Only the latest toast is compared, so a matching toast that a later toast has replaced does
     * not count.
     */
    static void waitForToast(final String text) throws Exception {
        waitFor("toast " + text, new Condition() {
            public boolean met() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The start's push bind runs on its own thread and starts its service last. */
    static void waitForStartsPushBind() throws Exception {
        // The service is only peeked, not taken off the queue, so later checks still see it.
        waitFor("the start's push bind", new Condition() {
            public boolean met() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null;
            }
        });
    }

    static void waitForFinish(final Activity a) throws Exception {
        waitFor("the screen to close", new Condition() {
            public boolean met() {
                // isFinishing turns true once the screen calls finish, before it is destroyed.
                return a.isFinishing();
            }
        });
    }

    @Test
    public void loginFromTheAccountMenuStoresTheToken() throws Exception {
        // Row 2 of the account menu opens the login screen.
        LoginActivity a = (LoginActivity) accountMenuRow(2);
        type(a, R.id.editUserName, "demo");
        type(a, R.id.editPassword, "demo123");
        a.findViewById(R.id.buttonOK).performClick();
        waitForFinish(a);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The stored token must be one the server issued for demo, and ServerConfig.token must
        // hold the same value.
        String token = login.getString("loginstr", "");
        assertEquals("demo", server.tokens.get(token));
        assertEquals(token, ServerConfig.token);
    }

    @Test
    public void loginRefusesAWrongPasswordAndSendsNothingWhenEmpty() throws Exception {
        // Built directly, without going through the menu. The first click has both fields empty
        // and the second has no password; neither is expected to give a toast.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.buttonOK).performClick();
        type(a, R.id.editUserName, "demo");
        a.findViewById(R.id.buttonOK).performClick();
        // Nothing is sent, so there is no condition to poll. The test sleeps briefly and runs the
        // UI queue, then checks that no toast appeared.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        type(a, R.id.editPassword, "wrong");
        a.findViewById(R.id.buttonOK).performClick();
        waitForToast("Wrong user name or password.");
        assertFalse(a.isFinishing());
        // A failed login leaves the seeded token as it was.
        assertEquals("demo-token", login.getString("loginstr", ""));
    }

    @Test
    public void registerFromTheAccountScreenStoresTheToken() throws Exception {
        ManageAccountActivity menu = accountMenu();
        // The token is cleared after the menu is open, so the account screen built next shows the
        // login button instead of log out.
        login.edit().putString("loginstr", "").commit();
        UserInfoActivity info = (UserInfoActivity) row(menu, 3);
        TextView button = (TextView) info.findViewById(R.id.tv_logout);
        assertEquals(info.getString(R.string.btn_login), button.getText().toString());
        button.performClick();
        // The neutral button of the login prompt leads to registration.
        clickDialog(AlertDialog.BUTTON_NEUTRAL);
        RegActivity a = next(info, RegActivity.class);
        type(a, R.id.et_reg_username, "newbie");
        type(a, R.id.et_reg_password, "pw1");
        type(a, R.id.et_reg_phone, "13900000001");
        a.findViewById(R.id.tv_reg).performClick();
        waitForFinish(a);
        // The new token maps to "newbie" on the server, and the phone typed into the form is
        // stored with the account.
        assertEquals("newbie", server.tokens.get(login.getString("loginstr", "")));
        assertEquals("13900000001", server.accounts.get("newbie").getString("phone"));
    }

    @Test
    public void registerWithATakenNameSaysSoAndStoresNothing() throws Exception {
        RegActivity a = Robolectric.buildActivity(RegActivity.class).setup().get();
        type(a, R.id.et_reg_username, "demo");
        type(a, R.id.et_reg_password, "x");
        a.findViewById(R.id.tv_reg).performClick();
        // The seeded "demo" account makes the name taken; the screen stays open and the old token
        // stays stored.
        waitForToast("The name demo is taken.");
        assertFalse(a.isFinishing());
        assertEquals("demo-token", login.getString("loginstr", ""));
    }

    /** A logged-in account of its own, so that renaming it leaves the seeded one alone. */
    private void loggedInAs(String name, String password) throws Exception {
        // Adds the account straight into the server's maps and the preferences, with no login
        // request.
        server.accounts.put(name, new JSONObject().put("password", password).put("token", name + "-token"));
        server.tokens.put(name + "-token", name);
        login.edit().putString("loginstr", name + "-token").putString("username", name).commit();
    }

    @Test
    public void changeUsernameChecksThePasswordAndStoresTheNewToken() throws Exception {
        loggedInAs("carol", "pw");
        ChangeUsernameActivity a = (ChangeUsernameActivity) accountMenuRow(0);
        type(a, R.id.change_username_password, "bad");
        type(a, R.id.change_username_newusername, "caroline");
        a.findViewById(R.id.submit_change_username).performClick();
        // The wrong password comes first, and the screen must stay open after it.
        waitForToast("Wrong password.");
        assertFalse(a.isFinishing());
        type(a, R.id.change_username_password, "pw");
        a.findViewById(R.id.submit_change_username).performClick();
        waitForToast("Your user name is now caroline.");
        waitForFinish(a);
        // A rename gives a new token mapped to the new name; the preferences and
        // ServerConfig.token must both follow it.
        assertEquals("caroline", login.getString("username", ""));
        assertEquals("caroline", server.tokens.get(login.getString("loginstr", "")));
        assertEquals(login.getString("loginstr", ""), ServerConfig.token);
    }

    @Test
    public void changePasswordChecksTheOldOneAndClearsTheStoredPassword() throws Exception {
        loggedInAs("dave", "old");
        // A saved password is stored first so the test can see it emptied after the change.
        login.edit().putString("password", "old").commit();
        ChangePasswordActivity a = (ChangePasswordActivity) accountMenuRow(1);
        type(a, R.id.password_old, "nope");
        type(a, R.id.password_new, "new");
        a.findViewById(R.id.submit_change_password).performClick();
        waitForToast("Wrong password.");
        type(a, R.id.password_old, "old");
        a.findViewById(R.id.submit_change_password).performClick();
        waitForFinish(a);
        assertEquals("new", server.accounts.get("dave").getString("password"));
        // The default "old" tells a stored empty string apart from a removed key.
        assertEquals("", login.getString("password", "old"));
    }

    @Test
    public void accountScreenShowsTheAccountAndLogsOut() throws Exception {
        // The package's default shared preferences file, where the push id "TSID" and the
        // "haveSend" flag are read from.
        SharedPreferences push = RuntimeEnvironment.getApplication().getSharedPreferences(
                "cn.zhui.client2910072_preferences", Context.MODE_PRIVATE);
        push.edit().putString("TSID", "t1").putBoolean("haveSend", true).commit();
        UserInfoActivity a = (UserInfoActivity) accountMenuRow(3);
        assertEquals("User name：demo", ((TextView) a.findViewById(R.id.tv_userinfo_username)).getText().toString());
        // The start's push bind rewrites the push id: log out after it.
        waitForStartsPushBind();
        // Logging out happens after the push bind has run, so the bind cannot write the push id
        // again after it has been cleared.
        a.findViewById(R.id.tv_logout).performClick();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        // Default "x" shows that log out writes empty strings rather than removing the keys.
        assertEquals("", login.getString("loginstr", "x"));
        assertEquals("", ServerConfig.token);
        assertEquals("", push.getString("TSID", "x"));
        // Log out also resets the sent flag, so the push id is sent again later.
        assertFalse(push.getBoolean("haveSend", true));
    }
}
