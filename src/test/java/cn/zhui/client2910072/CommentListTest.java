/*
 * Exercises the comment list view reached through home-screen actions. open finds the
 * WeShopCommentListView in the new screen, stores its ListView in the static list and waits for
 * rows; comment, waitForCount and failNextPage all read that field, so open must run first in each
 * test. Paging is driven by selecting the last loaded row, pull-to-refresh by a synthetic down and
 * up drag, and failures by blanking ServerConfig.token or taking the server down, each put back
 * afterwards. The tests cover paging and refresh, retrying a failed page, replying and deleting,
 * approving, and the logged-out message.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.zhui.client2910072.view.WeShopCommentListView;
import unnamed.ActionHelper;
import unnamed.CommentItem;
import unnamed.CommentRefreshTask;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class CommentListTest extends AppTest {
    /**
     * Set by open and read by every helper below; it always holds the list of the most recently
     * opened view.
     */
    private static ListView list;

    private static WeShopCommentListView open(int type, String params) throws Exception {
        BaseActivity activity = DemoScreens.open(DemoScreens.home(), DemoScreens.action(type, params));
        WeShopCommentListView view = DemoScreens.find(activity.contentLayout, WeShopCommentListView.class);
        list = WeShopCommentListView.getListView(view);
        waitFor("the comments", new Condition() {
            public boolean met() {
                // Needing child views as well as an adapter means the rows have been laid out, so
                // tests can call list.getChildAt right away.
                return list.getAdapter() != null && list.getChildCount() > 0;
            }
        });
        return view;
    }

    private static CommentItem comment(int position) {
        return (CommentItem) list.getAdapter().getItem(position);
    }

    private static void waitForCount(final int count) throws Exception {
        waitFor(count + " comments", new Condition() {
            public boolean met() {
                // Each check advances the main looper by 600 ms, so work posted with a delay on
                // the main thread gets to run between checks and the count can change.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
                return list.getAdapter().getCount() == count;
            }
        });
    }

    @Test
    public void itemCommentsPageOnAndPullReloads() throws Exception {
        WeShopCommentListView view = open(ActionHelper.TYPE_ITEM_COMMENTS, "&itemId=102&groupId=0");
        // The first page brings 20 comments. Selecting position 19, the last, asks for the next
        // page, which brings the total to 25, so the second page holds the last 5.
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("Dave", ((TextView) list.getChildAt(0).findViewById(R.id.nick_name)).getText().toString());
        list.setSelection(19);
        waitForCount(25);
        // A refresh that the server refuses (the log-in ran out), run as the pull's thread runs it, keeps the rows.
        String token = ServerConfig.token;
        // An empty token makes the server refuse the refresh. Running the task directly on the
        // test thread and then idling the looper lets its result reach the view.
        ServerConfig.token = "";
        new CommentRefreshTask(view).run();
        ServerConfig.token = token;
        shadowOf(Looper.getMainLooper()).idle();
        // The refused refresh leaves the 25 loaded rows in place instead of clearing them.
        assertEquals(25, list.getAdapter().getCount());
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        // A drag from y=10 down to y=400 with the list at its top is the pull that reloads; it
        // brings the list back to the first page of 20.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 50, 400, 0));
        waitForCount(20);
        // The paging starts again from the refreshed page: the end brings the rest, each comment once.
        list.setSelection(19);
        waitForCount(25);
        // Collecting ids into a set proves that no comment came twice after the refresh: 25 rows
        // must give 25 distinct ids.
        java.util.Set<Long> ids = new java.util.HashSet<Long>();
        for (int i = 0; i < 25; i++) {
            ids.add(comment(i).commentId);
        }
        assertEquals(25, ids.size());
    }

    /** Asks for the next page at the list's end and waits for the message that it failed. */
    private static void failNextPage() throws Exception {
        // The failure is recognised by an alert newer than the one showing before, because an
        // earlier step may already have left one.
        final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // Selecting the top and idling first makes the later selection of row 19 a fresh move to
        // the end, so the list asks for the next page again.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.setSelection(19);
        waitFor("the failure's message", new Condition() {
            public boolean met() {
                return ShadowAlertDialog.getLatestAlertDialog() != before;
            }
        });
    }

    @Test
    public void aPageThatFailedIsLoadedByTheNextMore() throws Exception {
        open(ActionHelper.TYPE_ITEM_COMMENTS, "&itemId=102&groupId=0");
        // Page 2 is refused (the log-in ran out), then can't be reached: each time the next "more" asks again.
        String token = ServerConfig.token;
        ServerConfig.token = "";
        try {
            failNextPage();
        } finally {
            ServerConfig.token = token;
        }
        // The finally blocks restore the token and the server even if no message shows, so the
        // last step and later tests run against a working server.
        server.setDown(true);
        try {
            failNextPage();
        } finally {
            server.setDown(false);
        }
        // After both failures only the first page is held; the third try at the end succeeds and
        // adds the 5 missing rows.
        assertEquals(20, list.getAdapter().getCount());
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.setSelection(19);
        waitForCount(25);
    }

    @Test
    public void anOwnCommentScrolledOffScreenIsStillDeleted() throws Exception {
        WeShopCommentListView view = open(ActionHelper.TYPE_ITEM_COMMENTS, "&itemId=102&groupId=0");
        CommentItem own = comment(1);
        // On the user's own row like_text acts as delete. The confirmation it opens is answered
        // only after that row has been scrolled off screen.
        list.getChildAt(1).findViewById(R.id.like_text).performClick();
        list.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 must be off screen for the test to mean anything: the delete has to go through
        // from the dialog even though the row's view is no longer shown.
        assertTrue(list.getFirstVisiblePosition() > 1);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // One of 20 removed leaves 19, and the removed item is then checked by identity against
        // the view's own list.
        waitForCount(19);
        assertFalse(WeShopCommentListView.getCommentList(view).contains(own));
    }

    @Test
    public void mentionRepliesAndOwnCommentIsDeleted() throws Exception {
        WeShopCommentListView view = open(ActionHelper.TYPE_ITEM_COMMENTS, "&itemId=102&groupId=0");
        // Only the user's own comment (the second) offers delete.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.like_text).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.like_text).getVisibility());
        // Tapping the mention icon on Dave's comment fills the input with "@Dave:". Sending adds
        // the reply at the top, so the count rises from 20 to 21.
        list.getChildAt(0).findViewById(R.id.mention_icon).performClick();
        EditText input = WeShopCommentListView.getCommentInput(view);
        assertEquals("@Dave:", input.getText().toString());
        input.append(" thanks");
        view.findViewById(R.id.comment_send).performClick();
        waitForCount(21);
        assertEquals("@Dave: thanks", comment(0).content);
        // A sent comment clears the input, and the server holds the reply against comment id 1.
        assertEquals("", input.getText().toString());
        assertEquals(1, standin.ShopRoutes.comment(comment(0).commentId).getLong("replyCommentId"));
        // Delete the user's own comment, now third, after confirming.
        CommentItem own = comment(2);
        assertEquals("Comment 2", own.content);
        list.getChildAt(2).findViewById(R.id.like_text).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForCount(20);
        assertFalse(list.getAdapter().getCount() > 0 && comment(2) == own);
        // Another's comment can't be deleted: the server's message is shown.
        WeShopCommentListView.getCommentList(view).add(0, comment(1));
        comment(0).deletable = true;
        ((android.widget.BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.like_text).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the refusal", new Condition() {
            public boolean met() {
                AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
                return d != null && "You can only delete your own comments.".equals(String.valueOf(shadowOf(d).getMessage()));
            }
        });
    }

    @Test
    public void shopCommentIsApprovedOncePerUser() throws Exception {
        WeShopCommentListView view = open(222, "&shopId=3&groupId=1");
        final TextView count = (TextView) list.getChildAt(0).findViewById(R.id.like_text_count);
        // The list opened with these shop parameters shows an approval count and hides the mention
        // icon.
        assertEquals("Approvals 1", count.getText().toString());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.mention_icon).getVisibility());
        list.getChildAt(0).findViewById(R.id.like_icon_container).performClick();
        // One approval raises the count from 1 to 2 and shows a thanks toast; a second tap by the
        // same user is refused by a toast and the count stays at 2.
        waitFor("the approval", new Condition() {
            public boolean met() {
                return count.getText().toString().equals("Approvals 2");
            }
        });
        assertEquals("Thanks for your approval.", ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).findViewById(R.id.like_icon_container).performClick();
        waitFor("the refusal", new Condition() {
            public boolean met() {
                return "You have already approved this comment.".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("Approvals 2", count.getText().toString());
        // With no network the tap sends nothing and leaves no loading dialog open.
        shadowOf((ConnectivityManager) list.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        list.getChildAt(0).findViewById(R.id.like_icon_container).performClick();
        assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
    }

    @Test
    public void loggedOutListShowsTheServersMessage() throws Exception {
        main home = DemoScreens.home();
        // The token is blanked only after home has started, so just the list's own load is refused
        // and the server's message shows in an alert.
        ServerConfig.token = "";
        BaseActivity activity = DemoScreens.open(home, DemoScreens.action(222, "&shopId=3&groupId=1"));
        waitFor("the message", new Condition() {
            public boolean met() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                return d != null && "Please log in.".equals(String.valueOf(shadowOf(d).getMessage()));
            }
        });
        // The screen still holds its content view after the refusal.
        assertTrue(activity.contentLayout.getChildCount() > 0);
    }
}
