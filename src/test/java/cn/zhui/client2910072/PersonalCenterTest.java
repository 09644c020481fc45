/*
 * Tests the shop personal-center page under Robolectric by opening a shop through DemoScreens,
 * waiting for its list to settle, then driving clicks, list selections and a drag gesture and
 * checking the texts and the screens they start. The static fields activity and page hold the
 * screen under test. openShop, pageOf and theBoughtNoteShowsOnlyForABuyer reassign them, so text()
 * and the Condition checks always read the page opened last. waitForRows is the common
 * synchronization point: it advances the main looper and needs both the exact adapter count and a
 * closed progress dialog. Tests that blank ServerConfig.token to get a refused load restore it in
 * a finally block, so later steps and tests run logged in again.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.DynamicItem;
import unnamed.PersonalCenterPreloadTask;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest extends AppTest {
    /**
     * Static so that the static helpers and the anonymous Condition classes share the screen;
     * every test must set it through openShop or pageOf before it uses a helper.
     */
    private static BaseActivity activity;
    /**
     * The page view that text() searches by id; it must point at the page opened last, or text()
     * reads a stale screen.
     */
    private static WeShopPersonalCenterView page;

    private static void openShop() throws Exception {
        // A follow of shop 1 is recorded before the page loads, which is why the header is
        // expected to read "Following" on first open.
        standin.ShopRoutes.follows.add("demo:1");
        activity = DemoScreens.open(DemoScreens.home(), DemoScreens.action(ActionHelper.TYPE_HOME_PAGE, "&shopId=1"));
        page = DemoScreens.find(activity.contentLayout, WeShopPersonalCenterView.class);
    }

    /**
     * Each check advances 100 ms of main-looper time so posted loads and delayed callbacks can
     * run. The count must equal rows exactly, at least one child must be laid out, and the dialog
     * must be hidden, so a refused load that leaves the count unchanged only passes once its
     * dialog has closed.
     */
    private static void waitForRows(final ListView list, final int rows) throws Exception {
        waitFor(rows + " rows", new Condition() {
            public boolean met() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return list.getAdapter() != null && list.getAdapter().getCount() == rows && list.getChildCount() > 0
                        && !WeShopPersonalCenterView.getProgressDialog(page).isShowing();
            }
        });
    }

    /** Row position of list, as its adapter draws it. */
    private static android.view.View row(ListView list, int position) {
        // No convertView is passed, so a fresh row is built even for positions that are not laid
        // out, such as row 10 after page 2 arrives.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(int id) {
        // The id must name a TextView; any other view type throws ClassCastException here.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The action the last click started, by its title. */
    private static String startedTitle() throws Exception {
        // A one-element array lets the anonymous Condition hand back the intent it found.
        final Intent[] intent = new Intent[1];
        waitFor("a started screen", new Condition() {
            public boolean met() {
                // getNextStartedActivity consumes the intent, so each call to startedTitle sees
                // the next screen only once.
                intent[0] = shadowOf(activity).getNextStartedActivity();
                return intent[0] != null;
            }
        });
        // The started screen is identified by the ActionItem in its "ActionItem" extra; an intent
        // without it throws NullPointerException.
        return ((ActionItem) intent[0].getSerializableExtra("ActionItem")).title;
    }

    @Test
    public void productsPairUpPageOnRefreshAndOpen() throws Exception {
        openShop();
        final ListView list = WeShopPersonalCenterView.getListView(page);
        waitForRows(list, 10);
        // The header texts can fill in after the rows, so the test waits until the buy count is
        // non-empty before it reads any of them.
        waitFor("the shop's header", new Condition() {
            public boolean met() {
                return text(R.id.pc_buy_count).length() > 0;
            }
        });
        assertEquals("Zhui Tea House", text(R.id.pc_store_name));
        assertEquals("Following", text(R.id.pc_follow));
        assertEquals("Fans 12", text(R.id.pc_fans));
        assertEquals("Bought 2", text(R.id.pc_buy_count));
        assertEquals("2 buyers", WeShopPersonalCenterView.getPersonalInfo(page).detail);
        assertEquals("Green tea no. 2", ((TextView) list.getChildAt(0).findViewById(R.id.tvRightTitle)).getText().toString());
        // Tapping the right half of the first row opens that product; the idle runs the click's
        // posted work before the started screen is read.
        list.getChildAt(0).findViewById(R.id.llRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Green tea no. 2", startedTitle());
        // The end of the list brings page 2: 27 products in 14 rows, the last one alone; its first
        // entry lists two products, side by side.
        list.setSelection(9);
        waitForRows(list, 14);
        // Row 10 is the first row of page 2 and may not be laid out, so it is built through row().
        assertEquals("Black tea no. 10", ((TextView) row(list, 10).findViewById(R.id.tvRightTitle)).getText().toString());
        // Pulling down from the top far enough reloads page 1.
        list.setSelection(0);
        // Idling lets the jump to the top finish before the gesture starts, so the drag is taken
        // as a pull from the top.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // All events share down time t and get increasing event times. The finger goes down at y
        // 300, moves in 20 steps of 20 px from 320 to 700, and lifts at 700: a 400 px downward
        // drag.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        for (int y = 320; y <= 700; y += 20) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 50, 700, 0));
        waitForRows(list, 10);
        // After the reload, the pull tracker's recorded distance must have passed -100, so the
        // drag counted as a pull beyond that mark.
        assertTrue(WeShopPersonalCenterView.getPullTracker(page).distance < -100);
    }

    @Test
    public void aRefusedPageOrRefreshClosesTheLoadingDialog() throws Exception {
        openShop();
        ListView list = WeShopPersonalCenterView.getListView(page);
        waitForRows(list, 10);
        // The log-in ran out: page 2 is refused and the rows stay; logged in again, the next "more" asks again.
        String token = ServerConfig.token;
        // An empty token makes the server refuse the page request; the rows must stay at 10 and
        // the dialog must close.
        ServerConfig.token = "";
        try {
            list.setSelection(9);
            waitForRows(list, 10);
        } finally {
            ServerConfig.token = token;
        }
        // Going back to the top and idling before selecting row 9 again makes the end of the list
        // be reached anew, so a fresh request for page 2 goes out.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.setSelection(9);
        waitForRows(list, 14);
        // A refused refresh keeps the rows too.
        ServerConfig.token = "";
        try {
            // The refresh is started directly on the page; with the token blank, the 14 rows
            // loaded before must remain.
            WeShopPersonalCenterView.refresh(page);
            waitForRows(list, 14);
        } finally {
            ServerConfig.token = token;
        }
    }

    @Test
    public void feedsShowTheirRowsPageOnAndOpen() throws Exception {
        openShop();
        ListView list = WeShopPersonalCenterView.getListView(page);
        waitForRows(list, 10);
        // Switching to the feed tab reuses the same list view, whose adapter then holds 20 feed
        // rows.
        page.findViewById(R.id.pc_tab_dynamics).performClick();
        waitForRows(list, 20);
        // A product card (type 3) and a notice (type 4) side by side.
        assertEquals("New arrival 1", ((TextView) row(list, 0).findViewById(R.id.tvTestA_Subtitle)).getText().toString());
        assertEquals("Read notice 2", ((TextView) row(list, 1).findViewById(R.id.tvTestA_Info)).getText().toString());
        // The picture of a product card opens that product; the notice's wrapper opens the
        // notice's own action.
        row(list, 0).findViewById(R.id.dynamic_image).performClick();
        assertEquals("Green tea no. 1", startedTitle());
        row(list, 1).findViewById(R.id.llTestA_InfoWrapper).performClick();
        assertEquals("Friends", startedTitle());
        // Selecting the last of the 20 rows loads the next feed page, which brings the count to
        // 25.
        list.setSelection(19);
        waitForRows(list, 25);
        // The buyers' list leaves out entries without goods (the unpaid orders).
        page.findViewById(R.id.pc_tab_buyers).performClick();
        // Buyers are shown in a separate list view, reached through getOrderListView.
        ListView buyers = WeShopPersonalCenterView.getOrderListView(page);
        waitForRows(buyers, 3);
        // Entry 1 is read from the adapter's data rather than from a drawn row.
        assertEquals("Bought Green tea no. 1", ((DynamicItem) buyers.getAdapter().getItem(1)).summary);
    }

    @Test
    public void aRefusedFeedOrBuyersPageClosesTheLoadingDialog() throws Exception {
        openShop();
        waitForRows(WeShopPersonalCenterView.getListView(page), 10);
        String token = ServerConfig.token;
        ServerConfig.token = "";
        try {
            for (int tab : new int[] {R.id.pc_tab_dynamics, R.id.pc_tab_buyers}) {
                page.findViewById(tab).performClick();
                waitFor("the loading dialog to close", new Condition() {
                    public boolean met() {
                        return !WeShopPersonalCenterView.getProgressDialog(page).isShowing();
                    }
                });
            }
        } finally {
            ServerConfig.token = token;
        }
    }

    @Test
    public void feedRowsOfAnotherTypeOrWithoutPicturesAreDrawn() throws Exception {
        // The shop's JSON is taken from the test server before the page opens and edited in place,
        // so the page loads the changed feed; the finally block puts the original entries back for
        // other tests.
        org.json.JSONArray feed = standin.ShopRoutes.shop(server, "1").getJSONArray("dynamics");
        Object first = feed.get(0), third = feed.get(2);
        // Entry 0 becomes type 5, a type not among those the other feed test shows; entry 2
        // becomes a product card whose images array is empty.
        feed.put(0, new org.json.JSONObject().put("type", 5).put("summary", "Poll"));
        feed.put(2, new org.json.JSONObject().put("type", 3).put("summary", "No picture")
                .put("product", new org.json.JSONObject().put("images", new org.json.JSONArray())));
        try {
            openShop();
            ListView list = WeShopPersonalCenterView.getListView(page);
            waitForRows(list, 10);
            page.findViewById(R.id.pc_tab_dynamics).performClick();
            waitForRows(list, 20);
            // A row of that other type is still drawn visible.
            assertEquals(View.VISIBLE, row(list, 0).getVisibility());
            assertEquals("No picture", ((TextView) row(list, 2).findViewById(R.id.tvTestA_Subtitle)).getText().toString());
        } finally {
            // JSONArray.put(int, Object) returns the array, which lets both entries be restored in
            // one chain.
            feed.put(0, first).put(2, third);
        }
    }

    /** Taps "Following" and waits for "Follow TA". */
    private static void unfollow() throws Exception {
        // Tapping while the label reads "Following" unfollows; the wait ends only when the label
        // flips.
        page.findViewById(R.id.pc_follow).performClick();
        waitFor("the unfollow", new Condition() {
            public boolean met() {
                return text(R.id.pc_follow).equals("Follow TA");
            }
        });
    }

    /** Taps "Follow TA", whose follow link names target ("shopId=1"), and comes back to the page. */
    private static void followThroughTheLink(String target) throws Exception {
        // "Follow TA" opens the follow link's page in the app; back from it, the page reloads.
        page.findViewById(R.id.pc_follow).performClick();
        // The tap starts a screen for a result, and that screen's intent carries the follow link
        // in its "WebUrl" extra.
        Intent web = PayTest.startedForResult(activity, BaseActivity.class).intent;
        String link = web.getStringExtra("WebUrl");
        // The link must begin with the base URL, the follow path and target followed by "&", so
        // target has to be the first query parameter.
        assertTrue(link.startsWith(ServerConfig.getBaseUrl(activity, "") + "/weshop/follow?" + target + "&"));
        // The web view loads nothing here: the page is fetched as it would be.
        new java.net.URL(link).openStream().close();
        // Even a cancelled result with no data makes the page reload, and the wait for "Following"
        // depends on that.
        shadowOf(activity).receiveResult(web, Activity.RESULT_CANCELED, null);
        waitFor("the reload", new Condition() {
            public boolean met() {
                return text(R.id.pc_follow).equals("Following");
            }
        });
    }

    @Test
    public void unfollowAndFollowAgainThroughTheFollowLink() throws Exception {
        openShop();
        waitForRows(WeShopPersonalCenterView.getListView(page), 10);
        unfollow();
        // Unfollowing drops the fan count by one; following again restores it.
        assertEquals("Fans 11", text(R.id.pc_fans));
        followThroughTheLink("shopId=1");
        assertEquals("Fans 12", text(R.id.pc_fans));
    }

    /** The page's note after its buy-info request, run here on the test's thread. */
    private static String buyNote() {
        // The preload task runs synchronously on the test thread; the idle then delivers the UI
        // updates it posted, before the note is read.
        new PersonalCenterPreloadTask(page).run();
        shadowOf(Looper.getMainLooper()).idle();
        return text(R.id.pc_buy_info);
    }

    @Test
    public void theBoughtNoteShowsOnlyForABuyer() throws Exception {
        openShop();
        // No wait for the rows is needed, because buyNote fetches the note itself.
        assertEquals("You have bought here before.", buyNote());
        // Nobody has bought from demo's own shop.
        activity = DemoScreens.open(DemoScreens.home(), DemoScreens.action(ActionHelper.TYPE_HOME_PAGE, "&shopId=3"));
        page = DemoScreens.find(activity.contentLayout, WeShopPersonalCenterView.class);
        assertEquals("Demo's Corner", text(R.id.pc_store_name));
        // Any note other than the buyer's, including an empty one, passes.
        assertFalse(buyNote().equals("You have bought here before."));
    }

    /** The name on the page that tapping avatar opens from activity. */
    private static String pageOf(BaseActivity from, android.view.View avatar) throws Exception {
        // Tapping an avatar starts a new screen from the given activity; activity and page are
        // reassigned to it, so text() reads the new page.
        avatar.performClick();
        activity = ShopAccountTest.started(from);
        page = DemoScreens.find(activity.contentLayout, WeShopPersonalCenterView.class);
        return text(R.id.pc_store_name);
    }

    /** The item comments' screen, its first commenter Dave and its second demo. */
    private static BaseActivity comments;

    private static ListView openComments() throws Exception {
        // Opens the comments of item 102 in group 0 on top of the home screen.
        comments = DemoScreens.open(DemoScreens.home(), DemoScreens.action(ActionHelper.TYPE_ITEM_COMMENTS, "&itemId=102&groupId=0"));
        final ListView list = cn.zhui.client2910072.view.WeShopCommentListView.getListView(
                DemoScreens.find(comments.contentLayout, cn.zhui.client2910072.view.WeShopCommentListView.class));
        waitFor("the comments", new Condition() {
            public boolean met() {
                // More than one child is needed, since the tests tap the avatars of children 0 and
                // 1.
                return list.getAdapter() != null && list.getChildCount() > 1;
            }
        });
        return list;
    }

    /** Opens Dave's page, who owns no shop: his name, with an empty list. */
    private static void openDavesPage(ListView list) throws Exception {
        // The first commenter owns no shop, so their page shows the empty view instead of rows.
        assertEquals("Dave", pageOf(comments, list.getChildAt(0).findViewById(R.id.avatar)));
        waitFor("the empty list", new Condition() {
            public boolean met() {
                return WeShopPersonalCenterView.getEmptyView(page).getVisibility() == android.view.View.VISIBLE;
            }
        });
    }

    @Test
    public void aCommentersAvatarOpensTheirPage() throws Exception {
        ListView list = openComments();
        openDavesPage(list);
        // demo owns shop 3.
        assertEquals("Demo's Corner", pageOf(comments, list.getChildAt(1).findViewById(R.id.avatar)));
    }

    @Test
    public void aPersonWithoutAShopIsFollowedAndUnfollowed() throws Exception {
        openDavesPage(openComments());
        assertEquals("Follow TA", text(R.id.pc_follow));
        assertEquals("Fans 0", text(R.id.pc_fans));
        // For a person with no shop, the follow link names hpUid=5 instead of a shop id.
        followThroughTheLink("hpUid=5");
        assertEquals("Fans 1", text(R.id.pc_fans));
        unfollow();
        assertEquals("Fans 0", text(R.id.pc_fans));
    }

    @Test
    public void unknownShopShowsTheServersMessage() throws Exception {
        main home = DemoScreens.home();
        // ActionHelper.open is called directly because no page comes up for shop 9, so there is
        // nothing for DemoScreens.find to find; the server's message shows in an alert dialog
        // instead.
        ActionHelper.open(home, DemoScreens.action(ActionHelper.TYPE_HOME_PAGE, "&shopId=9"), null);
        waitFor("the message", new Condition() {
            public boolean met() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                return d != null && "No such shop.".equals(String.valueOf(shadowOf(d).getMessage()));
            }
        });
    }
}
