/*
 * Checks the content page screen. setUp stores the demo login and clears the htmlshow preferences,
 * so every test starts with the default display settings, and openContent runs a type 2 action
 * from the home screen and builds the activity it starts. Each test reads the HTML the page's web
 * view was last given through Robolectric's shadow, and waitForHtml waits until given text is
 * there and the view has stopped loading. The tests cover following links, back and forward
 * history, menu toggles, a failed load's dialog, the floating controls, sharing, and file upload
 * and download.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client2910072.view.ContentShowView;
import unnamed.ActionHelper;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class ContentPageTest extends AppTest {
    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").commit();
        // Clearing htmlshow drops any night mode, text size or image setting that an earlier test
        // saved; the menu test's expected titles and checked size depend on these defaults.
        RuntimeEnvironment.getApplication().getSharedPreferences("htmlshow", 0).edit().clear().commit();
    }

    /** The activity that the app starts next from activity. */
    static Intent nextStarted(final android.app.Activity activity) throws Exception {
        // The one-element array carries the intent out of the anonymous Condition. Robolectric's
        // getNextStartedActivity removes the intent it returns, so the value from the successful
        // check is the one to keep.
        final Intent[] next = new Intent[1];
        waitFor("a started activity", new Condition() {
            public boolean met() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Opens the content page of actionId from the home, as a home action does. */
    static BaseActivity openContent(int actionId) throws Exception {
        main home = StartupTest.startHome();
        ActionItem item = new ActionItem();
        // ActionHelper.open turns an item with type 2, zid 1 and an actionId into a started
        // screen; in these tests id 301 serves the tea guide.
        item.type = 2;
        item.zid = 1;
        item.actionId = actionId;
        item.title = "Page";
        ActionHelper.open(home, item, null);
        return Robolectric.buildActivity(BaseActivity.class, nextStarted(home)).setup().get();
    }

    static ContentShowView contentView(BaseActivity activity) {
        return (ContentShowView) activity.contentLayout.getChildAt(0);
    }

    static String shownHtml(ContentShowView view) {
        // Reads the HTML last passed to loadDataWithBaseURL, so it shows the latest load call and
        // not a page the web view went to on its own.
        return shadowOf(view.webView).getLastLoadDataWithBaseURL().data;
    }

    static void waitForHtml(final ContentShowView view, final String text) throws Exception {
        waitFor("the page with " + text, new Condition() {
            public boolean met() {
                // Requiring loading to be false as well keeps a test from acting while a load is
                // still running, such as the next back click.
                return shownHtml(view).contains(text) && !view.loading;
            }
        });
    }

    @Test
    public void contentPageLoadsAndFollowsItsLinks() throws Exception {
        BaseActivity activity = openContent(301);
        ContentShowView view = contentView(activity);
        assertEquals("Tea guide", ((TextView) activity.findViewById(R.id.base_title)).getText().toString());
        // Optimized: the server leaves out the page's own styles; images are sized for the view.
        assertTrue(shownHtml(view).contains("Green tea"));
        // The page's own inline styles are left out, and the image name carries screenWidth - 40:
        // a 480 px screen, for example, gives tea_440.
        assertFalse(shownHtml(view).contains("style=\"color"));
        assertTrue(shownHtml(view).contains("tea_" + (activity.screenWidth - 40)));

        WebView web = view.webView;
        // A content: link is taken by the page and loaded in place, and the new page brings
        // historyback to 2 entries.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "content:2"));
        waitForHtml(view, "Black tea");
        assertEquals(2, view.historyback.size());

        // Back returns to the first page and moves the second onto historyforward, which then
        // holds 1 entry; forward loads the second page again.
        activity.findViewById(R.id.content_back).performClick();
        waitForHtml(view, "Green tea");
        assertEquals(1, view.historyforward.size());
        activity.findViewById(R.id.content_forward).performClick();
        waitForHtml(view, "Black tea");

        // An outside link is left to the web view; "action:0" runs the page's first action.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/outside.html"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:0"));
        Intent shop = nextStarted(activity);
        assertEquals(302, ((ActionItem) shop.getSerializableExtra("ActionItem")).actionId);

        // With one page left, back closes the screen.
        activity.findViewById(R.id.content_back).performClick();
        waitForHtml(view, "Green tea");
        activity.findViewById(R.id.content_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contentPageOpensInsideAContainer() throws Exception {
        // The host needs an ActionItem extra to be built at all. openWithFlag then puts the page
        // into its contentLayout instead of starting a new screen, and the page's title goes on
        // the host.
        final BaseActivity host = Robolectric.buildActivity(BaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", new ActionItem())).setup().get();
        ActionItem item = new ActionItem();
        item.type = 2;
        item.zid = 1;
        item.actionId = 302;
        ActionHelper.openWithFlag(host, item, "", host.contentLayout, new android.widget.RelativeLayout.LayoutParams(-1, -1));
        waitFor("the page in the container", new Condition() {
            public boolean met() {
                return host.contentLayout.getChildCount() > 0;
            }
        });
        assertTrue(shownHtml(contentView(host)).contains("Open every day."));
        assertEquals("Tea shop", ((TextView) host.findViewById(R.id.base_title)).getText().toString());
    }

    @Test
    public void menuTogglesReloadThePageInTheirSettings() throws Exception {
        BaseActivity activity = openContent(301);
        ContentShowView view = contentView(activity);
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // While night mode is off, item 1 reads as daylight mode. Clicking it reloads the page
        // with a black background, and its title turns to night mode.
        assertEquals(activity.getString(R.string.daylightMode), menu.getItem(1).getTitle().toString());

        clickMenu(menu, 1);
        waitForHtml(view, "background:#000000");
        assertEquals(activity.getString(R.string.nightMode), menu.getItem(1).getTitle().toString());

        clickMenu(menu, 2); // no optimizing: the page comes as it is
        waitForHtml(view, "style=\"color");
        clickMenu(menu, 3); // images off
        waitForHtml(view, "img{display:none;}");

        clickMenu(menu, 0); // text size: Large
        AlertDialog sizes = (AlertDialog) ShadowDialog.getLatestDialog();
        // The size dialog starts with row 0 checked, as the settings were cleared; choosing row 2
        // reloads at 22px and stores TextAppearance_Large as txtSize.
        assertEquals(0, sizes.getListView().getCheckedItemPosition());
        shadowOf(sizes).clickOnItem(2);
        assertTrue(shownHtml(view).contains("font-size:22px"));
        assertEquals(android.R.style.TextAppearance_Large,
                activity.getSharedPreferences("htmlshow", 0).getInt("txtSize", 0));
        // A content page has no outside address, so no "open in browser".
        assertEquals(5, menu.size());
    }

    private static void clickMenu(RoboMenu menu, int index) {
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(index)).click();
    }

    @Test
    public void failedLoadOffersItsActionsAndReload() throws Exception {
        BaseActivity activity = openContent(301);
        ContentShowView view = contentView(activity);
        WebView web = view.webView;
        // This link's load fails, which brings up a list dialog instead of a message: a first row
        // titled with the page's name, Tea guide, and a second that reloads.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "content:9");
        waitFor("the failure dialog", new Condition() {
            public boolean met() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog
                        && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null;
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = dialog.getListView();
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("Tea guide", rows.getAdapter().getItem(0).toString());
        // The reload row loads again, and the page is there once its NavID is known again.
        view.NavID = "2";
        shadowOf(dialog).clickOnItem(1);
        waitForHtml(view, "Black tea");
    }

    @Test
    public void floatingControlsShowTheToolbarAndShareOpensTheShareScreen() throws Exception {
        BaseActivity activity = openContent(301);
        ContentShowView view = contentView(activity);
        long t = SystemClock.uptimeMillis();
        // A tap on the floating menu shows the toolbar and hides the back control; a touch on the
        // web view swaps them back.
        view.menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, view.toolbar.getVisibility());
        assertEquals(View.GONE, view.goback.getVisibility());
        view.webView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, view.toolbar.getVisibility());
        assertEquals(View.VISIBLE, view.goback.getVisibility());

        activity.findViewById(R.id.content_share).performClick();
        // Share starts ShareActivity and passes the page title as its Title extra.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Tea guide", share.getStringExtra("Title"));
    }

    @Test
    public void uploadsAndDownloadsGoThroughTheSystem() throws Exception {
        BaseActivity activity = openContent(301);
        ContentShowView view = contentView(activity);
        final Uri[] picked = new Uri[1];
        ((MyWebChromeClient) shadowOf(view.webView).getWebChromeClient()).openFileChooser(new ValueCallback() {
            public void onReceiveValue(Object value) {
                picked[0] = (Uri) value;
            }
        }, "image/*");
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri file = Uri.parse("content://files/tea.jpg");
        shadowOf(activity).receiveResult(chooser, -1, new Intent().setData(file));
        assertEquals(file, picked[0]);

        // A download first asks for confirmation; only after the positive button is clicked is an
        // activity started with the file's address as its data.
        shadowOf(view.webView).getDownloadListener().onDownloadStart("http://127.0.0.1/tea.pdf", "", "", "application/pdf", 10);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.webview_start_download_confirm), shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/tea.pdf", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
