/*
 * Robolectric tests of the microblog post page. Each test stores a login token, opens the home and
 * runs the action built by DetailTest.detail for a post id through FormTest.open, then waits until
 * the author's name is shown. They check the post's fields, the reposts and comments tabs whose
 * list grows through a more row, the quoted post in a repost, and the dialogs that follow a failed
 * load. For each tappable part, DetailTest.opened gives the intent that part leads to, so the
 * tests can check the action or extras it carries.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.zhui.client2910072.view.WeiboDetailPageView;
import unnamed.ActionItem;
import unnamed.LinkClickableSpan;

@RunWith(RobolectricTestRunner.class)
public class WeiboDetailTest extends AppTest {
    @Before
    public void logIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").commit();
    }

    private BaseActivity openPost(int actionId) throws Exception {
        final BaseActivity activity = FormTest.open(StartupTest.startHome(), DetailTest.detail(3, actionId, "Post")).get();
        waitFor("the post", new Condition() {
            public boolean met() {
                // A non-empty author name is the sign that the post has loaded.
                return text(activity, R.id.wb_name).length() > 0;
            }
        });
        return activity;
    }

    private static String text(BaseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int rows(BaseActivity activity) {
        // Counts every adapter row, a trailing more row included.
        return ((ListView) activity.findViewById(R.id.wb_list)).getAdapter().getCount();
    }

    private static void tab(BaseActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling 600 ms lets the tab switch settle before rows are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void postShowsAuthorTextPhotoAndCountsAndItsPartsRunTheirActions() throws Exception {
        // Post 901 is a plain post with a photo and no quoted post.
        BaseActivity activity = openPost(901);
        assertEquals("Han Meimei", text(activity, R.id.wb_name));
        assertEquals("Loving the new Phone X!", text(activity, R.id.wb_text));
        assertEquals(View.GONE, activity.findViewById(R.id.wb_quoted).getVisibility());
        // Tab labels carry the counts with no space after the colon; the list first shows the 2
        // reposts.
        assertEquals("Reposts:2", text(activity, R.id.wb_repost_tab));
        assertEquals("Comments:5", text(activity, R.id.wb_comment_tab));
        assertEquals(2, rows(activity));

        TextView body = (TextView) activity.findViewById(R.id.wb_text);
        LinkClickableSpan[] links = ((Spanned) body.getText()).getSpans(0, body.length(), LinkClickableSpan.class);
        // The body text holds exactly one LinkClickableSpan.
        assertEquals(1, links.length);
        // The span is clicked first; the intent then read for the body carries action 801.
        links[0].onClick(body);
        Intent phone = DetailTest.opened(activity, body);
        assertEquals(801, ((ActionItem) phone.getSerializableExtra("ActionItem")).actionId);
        // The avatar leads to detail type 301, the photo passes its image path as SourceID and the
        // reply button to action 701.
        Intent author = DetailTest.opened(activity, activity.findViewById(R.id.wb_avatar));
        assertEquals(301, ((ActionItem) author.getSerializableExtra("ActionItem")).detailType);
        assertEquals("/images/post_1.png", DetailTest.opened(activity, activity.findViewById(R.id.wb_photo)).getStringExtra("SourceID"));
        assertEquals(701, ((ActionItem) DetailTest.opened(activity, activity.findViewById(R.id.wb_reply))
                .getSerializableExtra("ActionItem")).actionId);

        Intent share = DetailTest.opened(activity, activity.findViewById(R.id.wb_share));
        // Share opens ShareActivity with a title built from the author's name, the photo as image
        // and the post text as description.
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Han Meimei's microblog", share.getStringExtra("Title"));
        assertEquals("/images/post_1.png", share.getStringExtra("ImageURL"));
        assertEquals("Loving the new Phone X!", share.getStringExtra("Description"));
    }

    @Test
    public void tabsSwitchListsAndTheMoreRowLoadsTheNextPages() throws Exception {
        final BaseActivity activity = openPost(901);
        tab(activity, R.id.wb_comment_tab);
        // The comments tab shows 3 rows: two comments and a more row at index 2.
        assertEquals(3, rows(activity));
        final ListView list = (ListView) activity.findViewById(R.id.wb_list);
        View more = list.getAdapter().getView(2, null, list);
        assertEquals(activity.getString(R.string.weibo_more), ((TextView) more.findViewById(R.id.title)).getText().toString());
        more.performClick();
        waitFor("the second page", new Condition() {
            public boolean met() {
                return rows(activity) == 5;
            }
        });
        // After the second page, row 4 is a more row again; once the last page loads the count
        // stays 5 because that row becomes the fifth comment, whose reposter is Tom.
        list.getAdapter().getView(4, null, list).performClick();
        waitFor("the last page", new Condition() {
            public boolean met() {
                return rows(activity) == 5 && ((TextView) list.getAdapter().getView(4, null, list)
                        .findViewById(R.id.reposter)).getText().toString().equals("Tom");
            }
        });
        tab(activity, R.id.wb_repost_tab);
        // Going back to reposts shows its own 2 rows, not the comments loaded so far.
        assertEquals(2, rows(activity));
    }

    @Test
    public void repostShowsTheQuotedPostWithItsCounts() throws Exception {
        BaseActivity activity = openPost(902);
        // Post 902 is a repost: the quoted block shows and the repost's own photo is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wb_quoted).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.wb_photo).getVisibility());
        assertEquals("Han Meimei", text(activity, R.id.wb_quoted_name));
        assertEquals("Loving the new Phone X!", text(activity, R.id.wb_quoted_text));
        // Unlike the tab labels, the quoted repost count has no colon.
        assertEquals("Reposts3", text(activity, R.id.wb_quoted_reposts));
        assertEquals("/images/post_1.png", DetailTest.opened(activity, activity.findViewById(R.id.wb_quoted_photo))
                .getStringExtra("SourceID"));
    }

    @Test
    public void loadErrorOffersRetryAndAFailedStatusOffersReload() throws Exception {
        final BaseActivity activity = openPost(902);
        WeiboDetailPageView view = (WeiboDetailPageView) activity.contentLayout.getChildAt(0);
        // With the server down, running the page's loader on a new thread brings up the load error
        // dialog.
        server.setDown(true);
        new Thread(WeiboDetailPageView.getHtmlLoader(view)).start();
        AlertDialog error = FormTest.waitForDialog("the load error");
        server.setDown(false);
        // Action id 999 is set before the retry, so the retried load ends in the failed status
        // titled This page is gone.
        WeiboDetailPageView.getActionItem(view).actionId = 999;
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog failed = FormTest.waitForDialog("the failed status");
        assertEquals("This page is gone.", shadowOf(failed).getTitle().toString());
        // With id 901 set, choosing the failed dialog's first item reloads and shows post 901 by
        // Han Meimei.
        WeiboDetailPageView.getActionItem(view).actionId = 901;
        shadowOf(failed).clickOnItem(0);
        waitFor("the other post", new Condition() {
            public boolean met() {
                return text(activity, R.id.wb_name).equals("Han Meimei");
            }
        });
        // The error dialog's negative button finishes the activity once the looper has run.
        error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, activity.isFinishing());
    }
}
