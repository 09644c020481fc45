/*
 * Drives the main activity through each home layout the server can answer with, chosen by the
 * login token stored before launch: a web page home, a module page home, a list of groups, a home
 * of one group and a VIP grid, plus the notice dialog and the location retry. start writes the
 * token into the "login" preferences, builds main and waits until main.getPageData is non-null and
 * the caller's condition holds. nextOpenedFrom then polls the intents the activity started for one
 * carrying an ActionItem extra. setUp and tearDown reset static fields before and after each test,
 * because they outlive any one activity.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.InnerItem;
import unnamed.ServerConfig;

/** The home's forms (web page, module page, groups, special cells), location and notice. */
@RunWith(RobolectricTestRunner.class)
public class HomeVariantsTest extends AppTest {
    @Before
    public void setUp() {
        // main.registered and ServerConfig.token are static, so values left by an earlier test
        // would otherwise carry into this launch.
        main.registered = false;
        ServerConfig.token = "";
    }

    @After
    public void tearDown() {
        // The app mode and badge count are static and are set from a home answer, so they are put
        // back to zero for the next test.
        MyApplication.appMode = 0;
        MyApplication.badgeCount = 0;
    }

    /**
     * The shown condition lets a caller wait on more than loaded page data, though every caller in
     * this class passes one that is always true.
     */
    static main start(String token, final Condition shown) throws Exception {
        // commit rather than apply writes synchronously, so the token is in place before the
        // activity is built on the next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", token).commit();
        final main activity = Robolectric.buildActivity(main.class).setup().get();
        waitFor("the home", new Condition() {
            public boolean met() throws Exception {
                return main.getPageData(activity) != null && shown.met();
            }
        });
        return activity;
    }

    /**
     * The web-token account answers with the web page home that the web tests below rely on.
     */
    static main startWebHome() throws Exception {
        return start("web-token", new Condition() {
            public boolean met() {
                return true;
            }
        });
    }

    /** The next screen main starts: the host of an opened action. */
    static Intent nextOpened(final main activity) throws Exception {
        return nextOpenedFrom(activity);
    }

    /** The next screen activity starts: the host of an opened action. */
    static Intent nextOpenedFrom(final android.app.Activity activity) throws Exception {
        // A one-element array lets the anonymous Condition hand the intent back, since captured
        // locals must be effectively final.
        final Intent[] next = new Intent[1];
        waitFor("an opened screen", new Condition() {
            public boolean met() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null && next[0].hasExtra("ActionItem");
            }
        });
        return next[0];
    }

    @Test
    public void webHomeShowsWhenLoadedAndRunsItsLinks() throws Exception {
        main activity = startWebHome();
        WebView web = (WebView) activity.findViewById(R.id.home_web);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/webhome/index.html"));
        WebViewClient client = shadowOf(web).getWebViewClient();
        // onPageFinished is called by hand because no page really loads in the test; this call is
        // what shows the web view and hides the progress bar.
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_progress).getVisibility());
        assertFalse(main.isContentLoaded(activity));
        // An action:N link indexes into the home's items, here index 1 is the Events action; true
        // means the web view does not load the link itself.
        assertTrue(client.shouldOverrideUrlLoading(web, "action:1"));
        assertEquals("Events", ((unnamed.ActionItem) nextOpened(activity).getSerializableExtra("ActionItem")).title);
        // An actiongroup:N link opens an action of that group with the group's two items passed
        // along as the InnerItem.
        assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:7"));
        Intent group = nextOpened(activity);
        assertEquals("Events", ((unnamed.ActionItem) group.getSerializableExtra("ActionItem")).title);
        assertEquals(2, ((InnerItem) group.getSerializableExtra("InnerItem")).items.size());
        // An index past the items, and a group that is not there, open nothing.
        assertTrue(client.shouldOverrideUrlLoading(web, "action:9"));
        assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:99"));
        // Outside links load in the page itself.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1/elsewhere.html"));
    }

    @Test
    public void webHomeDownloadAsksFirstAndOkHandsTheLinkOn() throws Exception {
        main activity = startWebHome();
        WebView web = (WebView) activity.findViewById(R.id.home_web);
        // The listener gets the URL, an empty user agent and disposition, the mime type and a
        // length; only the URL is checked to come through.
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1/files/map.pdf", "", "", "application/pdf", 10L);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.download_content), shadowOf(dialog).getMessage().toString());
        // A dialog button click is delivered through a handler message, so the main looper is
        // idled before the started view intent is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/files/map.pdf", view.getDataString());
    }

    @Test
    public void newNoticeShowsOnceAndOkStoresItAndOpensItsLink() throws Exception {
        main activity = startWebHome();
        // The notice comes after the home loads, so the test waits for any dialog instead of
        // reading one at once.
        waitFor("the notice", new Condition() {
            public boolean met() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The guide has new events.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK stores the notice's id and the check date; the second launch below compares against
        // these and shows nothing.
        assertEquals("n2", main.getPrefs(activity).getString("NotifyLastID"));
        assertEquals("2026-12-01", main.getPrefs(activity).getString("NotifyLastCheckDate"));
        assertEquals("http://127.0.0.1:18180/notice", shadowOf(activity).getNextStartedActivity().getDataString());
        // Clearing the recorded dialogs makes a null latest dialog after the second launch prove
        // that no notice showed again.
        ShadowDialog.reset();
        startWebHome();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void moduleHomeShowsItsPageOnItsBackground() throws Exception {
        final main a = start("mod-token", new Condition() {
            public boolean met() {
                return true;
            }
        });
        // Once the module's image is applied the background is a drawable other than a plain
        // ColorDrawable, so the wait rules out a color fill.
        waitFor("the module page on its background", new Condition() {
            public boolean met() {
                return main.getRenderer(a).getVisibility() == View.VISIBLE && main.getContentView(a).getBackground() != null
                        && !(main.getContentView(a).getBackground() instanceof android.graphics.drawable.ColorDrawable);
            }
        });
        assertEquals(View.VISIBLE, main.getContentView(a).getVisibility());
        // Child 0 of the renderer is the page's title text and child 1 is a tappable item that
        // opens the City guide action.
        assertEquals("Welcome", ((TextView) main.getRenderer(a).getChildAt(0)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.loading_text).getVisibility());
        main.getRenderer(a).getChildAt(1).performClick();
        assertEquals("City guide", ((unnamed.ActionItem) nextOpened(a).getSerializableExtra("ActionItem")).title);
    }

    @Test
    public void groupOpensItsFirstItemWithTheGroupAsMenu() throws Exception {
        final main a = start("group-token", new Condition() {
            public boolean met() {
                return true;
            }
        });
        ListView groups = (ListView) a.findViewById(R.id.home_groups);
        assertEquals(2, groups.getAdapter().getCount());
        // performItemClick with a null view still calls the list's item listener with the given
        // position.
        groups.performItemClick(null, 0, 0);
        Intent first = nextOpened(a);
        assertEquals("Events", ((unnamed.ActionItem) first.getSerializableExtra("ActionItem")).title);
        assertEquals(2, ((InnerItem) first.getSerializableExtra("InnerItem")).items.size());
        groups.performItemClick(null, 1, 1);
        // The second group opens with no InnerItem, unlike the first, which carries its two items
        // as the menu.
        assertEquals(null, nextOpened(a).getSerializableExtra("InnerItem"));
    }

    @Test
    public void homeOfOneGroupOpensItAtOnce() throws Exception {
        main a = start("onegroup-token", new Condition() {
            public boolean met() {
                return true;
            }
        });
        // With only one group the home starts that group's action during launch, so nextOpened
        // finds it without any tap.
        Intent opened = nextOpened(a);
        assertEquals("City guide", ((unnamed.ActionItem) opened.getSerializableExtra("ActionItem")).title);
        assertEquals(2, ((InnerItem) opened.getSerializableExtra("InnerItem")).items.size());
    }

    @Test
    public void vipHomeShowsTheBadgeOnMessagesAndOpensCells() throws Exception {
        // The home answer sets the VIP mode and the count of new messages (two for this account).
        final main a = start("vip-token", new Condition() {
            public boolean met() {
                return true;
            }
        });
        final GridView grid = (GridView) a.findViewById(R.id.home_grid);
        // The wait covers the grid binding all three cells after the home answer arrives.
        waitFor("the cells", new Condition() {
            public boolean met() {
                return grid.getChildCount() == 3;
            }
        });
        TextView badge = (TextView) grid.getChildAt(0).findViewById(R.id.badge_text);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
        assertEquals(View.GONE, grid.getChildAt(2).findViewById(R.id.badge_text).getVisibility());
        grid.getChildAt(2).performClick();
        assertEquals("City guide", ((unnamed.ActionItem) nextOpened(a).getSerializableExtra("ActionItem")).title);
        // The badge's cell opens the recent conversations.
        grid.getChildAt(0).performClick();
        // This intent also carries an ActionItem, since nextOpened only returns intents that have
        // one.
        assertTrue(nextOpened(a).hasExtra("LastMsgItemInfo"));
    }

    @Test
    public void providerOffRetriesTheLoadAndAFixIsStored() throws Exception {
        // With the server down the first home load fails, which the test sees as a dialog.
        server.setDown(true);
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").commit();
        final main a = Robolectric.buildActivity(main.class).setup().get();
        waitFor("the failed load", new Condition() {
            public boolean met() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        server.setDown(false);
        LocationManager lm = main.getLocationManager(a);
        // Turning the network provider on and then off triggers a new load, and the server is back
        // up by then, so page data arrives.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        waitFor("the home after the provider went off", new Condition() {
            public boolean met() {
                return main.getPageData(a) != null;
            }
        });
        // The fix is stored as latitude, comma, longitude, so 31.2 and 121.5 become "31.2,121.5"
        // in ServerConfig.coordinates.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        shadowOf(lm).simulateLocation(fix);
        // Idling runs any queued main-looper work, including the location callback, before the
        // coordinates are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("31.2,121.5", ServerConfig.coordinates);
    }
}
