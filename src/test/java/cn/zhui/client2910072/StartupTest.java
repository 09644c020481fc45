/*
 * Robolectric tests of app startup through the main activity: registration on first start, a
 * stored login token, the home grid and its actions, the cached splash icon, and the retry dialog
 * when the server is down. Before each test, main.registered and ServerConfig.token are reset so
 * every test starts from the same static state. A test then either stores a token in the login
 * preferences or leaves it empty, which forces registration. startHome, which other tests also
 * use, builds main and waits until the home grid has laid-out cells. The test server's accounts
 * and tokens are then checked against what was stored.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class StartupTest extends AppTest {
    private SharedPreferences login;

    @Before
    public void setUp() {
        login = RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
        // Both are static, so they are reset by hand to keep one test's registration or token from
        // shaping the next test's startup.
        main.registered = false;
        ServerConfig.token = "";
    }

    /** Starts main and waits for its home grid. */
    static main startHome() throws Exception {
        final main activity = Robolectric.buildActivity(main.class).setup().get();
        waitFor("the home grid", new Condition() {
            public boolean met() {
                GridView grid = (GridView) activity.findViewById(R.id.home_grid);
                // Both an adapter and laid-out children are needed, since tests read cells through
                // getChildAt.
                return grid.getAdapter() != null && grid.getChildCount() > 0;
            }
        });
        return activity;
    }

    @Test
    public void firstStartRegistersAndShowsTheHome() throws Exception {
        // The account count is taken before startup so the check below sees exactly one new
        // registration.
        int accounts = server.accounts.size();
        main activity = startHome();
        String token = login.getString("loginstr", "");
        assertEquals(accounts + 1, server.accounts.size());
        // On the server, the stored token maps to the stored username, and the stored password
        // matches that account's, so the app saved what registration returned.
        assertEquals(login.getString("username", ""), server.tokens.get(token));
        assertEquals(server.accounts.get(login.getString("username", "")).getString("password"), login.getString("password", ""));
        GridView grid = (GridView) activity.findViewById(R.id.home_grid);
        assertEquals(4, grid.getAdapter().getCount());
        // Cells are read through their laid-out child views; the first is News.
        assertEquals("News", ((TextView) grid.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
        // The last cell is always the settings entry.
        assertEquals(activity.getString(R.string.item_title_set),
                ((TextView) grid.getChildAt(3).findViewById(R.id.item_title)).getText().toString());
    }

    @Test
    public void tappingAHomeCellRunsItsAction() throws Exception {
        // A stored token skips registration, so only the tap is under test.
        login.edit().putString("loginstr", "demo-token").commit();
        final main activity = startHome();
        GridView grid = (GridView) activity.findViewById(R.id.home_grid);
        grid.getChildAt(0).performClick();
        waitFor("the list screen", new Condition() {
            public boolean met() {
                // peek leaves the intent queued for the read below; the wait ends on an intent
                // carrying a ListInfo extra.
                android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity();
                return next != null && next.hasExtra("ListInfo");
            }
        });
        // getNextStartedActivity now takes that same intent, whose ActionItem names the tapped
        // cell.
        assertEquals("News", ((unnamed.ActionItem) org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra("ActionItem")).title);
    }

    @Test
    public void storedLoginGoesStraightToTheHome() throws Exception {
        login.edit().putString("loginstr", "demo-token").commit();
        int accounts = server.accounts.size();
        startHome();
        // No account was added, and the stored token became the session token.
        assertEquals(accounts, server.accounts.size());
        assertEquals("demo-token", ServerConfig.token);
    }

    @Test
    public void splashIconIsCachedAndFadesAfterStart() throws Exception {
        login.edit().putString("loginstr", "demo-token").commit();
        final main activity = startHome();
        // A file in the files directory named with the ZHUI_ICONCACHE_ prefix and a .png suffix
        // marks the cached icon.
        String[] cached = activity.getFilesDir().list();
        boolean found = false;
        for (String name : cached) {
            // The |= keeps found true once any name matches.
            found |= name.startsWith("ZHUI_ICONCACHE_") && name.endsWith(".png");
        }
        assertTrue(found);
        waitFor("the splash to fade", new Condition() {
            public boolean met() {
                // Each check advances the main looper 3 seconds so the timed fade can complete.
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
                return main.getLoadingView(activity).getVisibility() == View.GONE;
            }
        });
    }

    @Test
    public void unreachableServerOffersRetry() throws Exception {
        login.edit().putString("loginstr", "demo-token").commit();
        // The server is set down before main is built, and main is built directly because
        // startHome's grid wait could not be met.
        server.setDown(true);
        final main activity = Robolectric.buildActivity(main.class).setup().get();
        waitFor("the error dialog", new Condition() {
            public boolean met() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The error dialog has a negative button besides the positive one used to retry.
        assertNotNull(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        // The server is brought back before the retry is clicked, so the retry can reach it.
        server.setDown(false);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the home after retry", new Condition() {
            public boolean met() {
                GridView grid = (GridView) activity.findViewById(R.id.home_grid);
                // Only the adapter's count is checked here, not laid-out children.
                return grid.getAdapter() != null && grid.getAdapter().getCount() == 4;
            }
        });
        // The home shows after the retry, yet isContentLoaded still reports false.
        assertFalse(main.isContentLoaded(activity));
    }
}
