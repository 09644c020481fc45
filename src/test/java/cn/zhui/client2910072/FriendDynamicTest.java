/*
 * Robolectric tests of the friend-dynamics feed opened by action 262. They cover the first page's
 * order and row clicks, paging to page 2, pull-to-refresh back to page 1, a separate feed for each
 * login token, and the logged-out message. Each test opens the feed through DemoScreens and reads
 * the PageListView that WeShopFriendDynamicView.getLoadState returns. ServerConfig.token is static
 * state that decides whose feed comes back, so it must be set before a screen is opened. Loads
 * finish off the test thread and are awaited in waitFor conditions that step the paused main
 * looper forward.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import cn.zhui.client2910072.component.PageListView;
import cn.zhui.client2910072.view.WeShopFriendDynamicView;
import unnamed.ActionHelper;
import unnamed.DynamicItem;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class FriendDynamicTest extends AppTest {
    /**
     * Advances the paused main looper by the given span of virtual time, running the tasks and
     * delayed messages that fall due in it; without this, a condition would keep seeing the same
     * state.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void feedShowsPageOnePagesOnAndRefreshes() throws Exception {
        // Opens action 262 from a fresh home screen; the feed view is then found inside the
        // activity's content layout.
        BaseActivity activity = DemoScreens.open(DemoScreens.home(), DemoScreens.action(262, ""));
        final WeShopFriendDynamicView feed = DemoScreens.find(activity.contentLayout, WeShopFriendDynamicView.class);
        final PageListView list = WeShopFriendDynamicView.getLoadState(feed);
        // Newest first.
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("Friend 24", ((TextView) list.getChildAt(0).findViewById(R.id.dynamic_name)).getText().toString());
        // A row opens its action: here the dynamic's comments.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("Dynamic 23 comments", ((unnamed.ActionItem) shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra("ActionItem")).title);
        // Scrolling to the end loads page 2; its type-4 entry without content is left out.
        list.setSelection(19);
        waitFor("page 2", new Condition() {
            public boolean met() {
                idle(1);
                // A count of 23 means three rows from page 2 were appended after the first 20.
                return list.getAdapter().getCount() == 23;
            }
        });
        assertEquals(2, WeShopFriendDynamicView.getCurrentPage(feed));
        // Page 2 is flagged as the last, so scrolling further fetches nothing more.
        assertTrue(list.lastPage);
        // Pulling down from the top reloads page 1 alone.
        list.setSelection(0);
        // Lets the jump back to the top settle before the gesture, so the drag starts from the
        // first row.
        idle(1);
        long now = SystemClock.uptimeMillis();
        // A press at y=10 and a release at y=400, 10 ms later and with no move events between
        // them, form a 390-pixel downward pull.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 50, 400, 0));
        waitFor("the refresh", new Condition() {
            public boolean met() {
                idle(1);
                // Going back to 20 shows that the page 2 rows were dropped rather than kept beside
                // the reloaded page.
                return list.getAdapter().getCount() == 20;
            }
        });
        assertEquals(1, WeShopFriendDynamicView.getCurrentPage(feed));
        // The second row is still "Dynamic 23", so the reload keeps the newest-first order.
        assertEquals("Dynamic 23", ((DynamicItem) list.getAdapter().getItem(1)).summary);
    }

    /** The summaries of the feed the user of token sees. */
    private static String feedOf(main home, String token) throws Exception {
        // Must be set before the screen opens, because the request made on opening uses whatever
        // token is current.
        ServerConfig.token = token;
        BaseActivity activity = DemoScreens.open(home, DemoScreens.action(262, ""));
        PageListView list = WeShopFriendDynamicView.getLoadState(DemoScreens.find(activity.contentLayout, WeShopFriendDynamicView.class));
        StringBuilder summaries = new StringBuilder();
        // A null adapter ends the loop at once and yields ""; otherwise each summary is followed
        // by ';'.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            summaries.append(((DynamicItem) list.getAdapter().getItem(i)).summary).append(';');
        }
        return summaries.toString();
    }

    @Test
    public void eachUserSeesTheShopsTheyFollow() throws Exception {
        main home = DemoScreens.home();
        // "Dynamic 24;" is 11 characters, so the first 22 characters cover exactly the two newest
        // entries of the demo user's longer feed.
        assertEquals("Dynamic 24;Dynamic 23;", feedOf(home, "demo-token").substring(0, 22));
        assertEquals("Winter hours;Notebooks restocked;", feedOf(home, "vip-token"));
        // An empty string means no rows, whether the adapter is missing or holds nothing.
        assertEquals("", feedOf(home, "web-token"));
    }

    @Test
    public void loggedOutFeedShowsTheServersMessage() throws Exception {
        main home = DemoScreens.home();
        // An empty token stands for a logged-out user.
        ServerConfig.token = "";
        // Opened through ActionHelper with a null third argument, so no activity is returned and
        // the test watches the dialogs instead.
        ActionHelper.open(home, DemoScreens.action(262, ""), null);
        waitFor("the message", new Condition() {
            public boolean met() {
                // ProgressDialog extends AlertDialog, so it is excluded here; otherwise the
                // loading indicator would pass for the server's message.
                return ShadowAlertDialog.getLatestAlertDialog() != null
                        && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog);
            }
        });
        assertEquals("Please log in.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
