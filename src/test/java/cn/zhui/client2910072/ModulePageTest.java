/*
 * Runs module-page actions from the started home screen, catches the BaseActivity host that
 * launches, and checks what the host builds around the page: title, back button, a tab strip for a
 * group, the pull-down menu bar and a note that hides. openHost is the shared path: it runs the
 * action, waits until the home's shadow records a started intent, then builds and sets up
 * BaseActivity from that intent. setUp runs before each test and stores a login token, clears
 * main.registered and empties ServerConfig.token. Page content and failure messages come from the
 * server that AppTest provides.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client2910072.view.BaseMenuBar;
import cn.zhui.client2910072.view.ModulePageView;
import unnamed.ActionGroup;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.InnerItem;
import unnamed.ServerConfig;

/** Module pages, and the host's menu bar, tabs and note around them. */
@RunWith(RobolectricTestRunner.class)
public class ModulePageTest extends AppTest {
    @Before
    public void setUp() {
        // commit writes synchronously, so the token is already stored when the test starts its
        // first screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").commit();
        // Both fields are static and outlive a test in the same JVM, so they are reset here rather
        // than left from the test before.
        main.registered = false;
        ServerConfig.token = "";
    }

    /**
     * Type 71 is the type that, in the tests below, opens a ModulePageView in the host. The title
     * goes to the host's title bar, and moduleId is the key the server uses to look up the page's
     * content.
     */
    static ActionItem modulePage(String title, String moduleId) {
        ActionItem item = new ActionItem();
        item.type = 71;
        item.title = title;
        item.moduleId = moduleId;
        return item;
    }

    /** A fixed menu entry as the server sends it. */
    static ActionItem fixedEntry(int displayType) {
        // Every other field keeps its default, so entries built here differ only by displayType.
        ActionItem entry = new ActionItem();
        entry.displayType = displayType;
        return entry;
    }

    /** Runs item from activity as the app does, and starts the host it opens. */
    static BaseActivity openHost(final Activity activity, ActionItem item, InnerItem menu) throws Exception {
        // The intent is read from the shadow after open returns and is polled with waitFor,
        // because the start is not assumed to have happened by then.
        ActionHelper.open(activity, item, menu);
        final Intent[] started = new Intent[1];
        waitFor("the host to start", new Condition() {
            public boolean met() {
                // getNextStartedActivity removes the intent it returns, so it is held in
                // started[0] for use after the wait. A one-slot array is used because the
                // anonymous Condition can only capture final locals.
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        // setup drives create, start and resume, so the host's title, tabs, menu bar and note
        // exist before any test reads them.
        return Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
    }

    static ModulePageView pageIn(BaseActivity host) {
        // The page must be the first child of contentLayout. The cast fails if the host puts some
        // other view there.
        return (ModulePageView) host.contentLayout.getChildAt(0);
    }

    @Test
    public void modulePageOpensInTheHostWithItsActions() throws Exception {
        BaseActivity host = openHost(StartupTest.startHome(), modulePage("Guide", "guide"), null);
        ModulePageView page = pageIn(host);
        // The server's "guide" page has its heading "City guide" as child 0 and one action button,
        // "Events", as child 1. The title bar shows the item's title, not the page heading.
        assertEquals("City guide", ((TextView) page.getChildAt(0)).getText().toString());
        assertEquals("Events", ((Button) page.getChildAt(1)).getText().toString());
        assertEquals("Guide", ((TextView) host.findViewById(R.id.base_title)).getText().toString());
        host.findViewById(R.id.base_back).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void failedModulePageShowsTheServersMessage() throws Exception {
        final main home = StartupTest.startHome();
        // "nowhere" is a moduleId the server does not know, so no host is expected and the
        // server's reply shows in an alert over the home screen.
        ActionHelper.open(home, modulePage("Gone", "nowhere"), null);
        waitFor("the message", new Condition() {
            public boolean met() {
                // ProgressDialog is a subclass of AlertDialog, so the loading dialog would pass
                // the first check. Excluding it makes the wait hold until the message dialog
                // itself is the latest.
                return ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                        && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
            }
        });
        assertTrue(shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString()
                .contains("No such module page"));
    }

    @Test
    public void tabsOpenTheGroupsActionsInPlaceAndScrollInSteps() throws Exception {
        ActionGroup group = new ActionGroup();
        group.items.add(modulePage("Guide", "guide"));
        // Seven more entries beside Guide make eight tabs, as the count below confirms. The last
        // tab sits far enough right that selecting it must scroll the strip.
        for (int i = 0; i < 7; i++) {
            group.items.add(modulePage("Events " + i, "events"));
        }
        // The group's first item is the one opened, and InnerItem(true, group, null) hands over
        // the group, so tab 0 starts selected.
        final BaseActivity host = openHost(StartupTest.startHome(), (ActionItem) group.items.get(0), new InnerItem(true, group, null));
        LinearLayout tabs = (LinearLayout) host.findViewById(R.id.base_tabs);
        assertEquals(8, tabs.getChildCount());
        assertTrue(tabs.getChildAt(0).isSelected());
        tabs.getChildAt(7).performClick();
        waitFor("the last tab's page, scrolled into view", new Condition() {
            public boolean met() {
                // All three must hold at once: the old page is replaced rather than added to (one
                // child), the "events" page heading is shown, and the tab strip has scrolled right
                // (scrollX above 0).
                return host.contentLayout.getChildCount() == 1
                        && "Events this week".equals(((TextView) pageIn(host).getChildAt(0)).getText().toString())
                        && host.findViewById(R.id.base_tab_scroll).getScrollX() > 0;
            }
        });
        assertTrue(tabs.getChildAt(7).isSelected());
        assertTrue(!tabs.getChildAt(0).isSelected());
    }

    @Test
    public void menuBarListsTheMenuAndGoesHome() throws Exception {
        ActionGroup group = new ActionGroup();
        group.items.add(modulePage("Guide", "guide"));
        BaseActivity host = openHost(StartupTest.startHome(), modulePage("Guide", "guide"), new InnerItem(true, group, null));
        BaseMenuBar bar = host.actionPanel;
        host.findViewById(R.id.base_action).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        ListView list = (ListView) bar.getChildAt(1);
        // Measuring and laying out by hand gives the list a size without a real layout pass, so
        // its adapter views can be built and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
        // Rows 0 and 1 are home and Back (the next test clicks Back at row 1), so a one-entry
        // group gives three rows.
        assertEquals(3, list.getAdapter().getCount());
        View home = list.getAdapter().getView(0, null, list);
        assertEquals(host.getString(R.string.menu_home), ((TextView) home.findViewById(R.id.icontitle_title)).getText().toString());
        home.performClick();
        assertEquals(View.GONE, bar.getVisibility());
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(main.class.getName(), intent.getComponent().getClassName());
        // CLEAR_TOP together with SINGLE_TOP brings back the existing home and clears the screens
        // above it, instead of stacking a new home on top.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
    }

    @Test
    public void menuEntriesRunTheirActionsAndATouchOutsideCloses() throws Exception {
        ActionGroup group = new ActionGroup();
        group.items.add(modulePage("Events", "events"));
        group.items.add(fixedEntry(102));
        group.items.add(fixedEntry(105));
        final BaseActivity host = openHost(StartupTest.startHome(), modulePage("Guide", "guide"), new InnerItem(true, group, null));
        // The list is fetched before the bar is opened. It is the same view object that the clicks
        // below use.
        ListView list = (ListView) host.actionPanel.getChildAt(1);
        host.findViewById(R.id.base_action).performClick();
        // The single ACTION_DOWN at (10, 10) on the content closes the bar, with no ACTION_UP
        // following it.
        host.contentLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, host.actionPanel.getVisibility());
        host.findViewById(R.id.base_action).performClick();
        // Child 0 of the bar sits ahead of the list (child 1), and clicking it also closes the
        // bar.
        host.actionPanel.getChildAt(0).performClick();
        assertEquals(View.GONE, host.actionPanel.getVisibility());
        // The group's action (built-in icon: none, so its own) opens its module page.
        list.getAdapter().getView(2, null, list).performClick();
        waitFor("the action's page", new Condition() {
            public boolean met() {
                Intent next = shadowOf(host).getNextStartedActivity();
                // Each poll removes one started intent, so any earlier starts are passed over
                // until one carrying the "ModulePage" extra turns up.
                return next != null && next.hasExtra("ModulePage");
            }
        });
        // More (102) opens the options; Title (105) shows the title until OK.
        list.getAdapter().getView(3, null, list).performClick();
        // The More row is expected to start OptionListActivity directly, with no wait.
        assertEquals(OptionListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        list.getAdapter().getView(4, null, list).performClick();
        android.app.AlertDialog title = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Guide", shadowOf(title).getMessage().toString());
        title.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the main looper's pending work, so whatever the OK click queued has finished
        // before isShowing is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!title.isShowing());
        // Back (101) leaves the screen.
        list.getAdapter().getView(1, null, list).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void menuContentNoteHidesOnTapOrByItself() throws Exception {
        // InnerItem(false, null, text) carries no group but a note text, which the host shows in
        // hideableView.
        BaseActivity host = openHost(StartupTest.startHome(), modulePage("Guide", "guide"), new InnerItem(false, null, "Open daily 9-17"));
        assertNotNull(host.hideableView);
        assertEquals(View.VISIBLE, host.hideableView.getVisibility());
        host.hideableView.findViewById(R.id.text_item_wrapper).performClick();
        assertEquals(View.GONE, host.hideableView.getVisibility());
        BaseActivity other = openHost(StartupTest.startHome(), modulePage("Guide", "guide"), new InnerItem(false, null, "Open daily"));
        // Six seconds of looper time pass with the second note never tapped, so it must hide on
        // its own within that span.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertEquals(View.GONE, other.hideableView.getVisibility());
    }
}
