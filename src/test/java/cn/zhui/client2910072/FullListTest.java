/*
 * Robolectric tests of CListFullView showing list 210 with displayType 4 as a logged-in demo user.
 * Before each test, a login string is stored and the view and its ListView are kept in fields. The
 * tests cover microblog rows, the "more" row, paging on scroll, row action buttons, rows of
 * another detail type, a failed page that offers options, and a failed request that offers retry.
 * Rows are built straight from the adapter, and loads are awaited through the view's item list and
 * loading flag.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client2910072.view.CListFullView;
import unnamed.ServerConfig;

/** The full list (CListFullView, displayType 4) of microblog and generic rows. */
@RunWith(RobolectricTestRunner.class)
public class FullListTest extends AppTest {
    private CListFullView view;
    private ListView list;

    @Before
    public void openTalk() throws Exception {
        // Writes the login string into the "login" preferences before the screen opens, so the
        // first page is requested as the demo user.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").commit();
        // The third action argument is the displayType, here 4.
        view = ListTest.find(ListTest.open(ListTest.action(1, 210, 4)), CListFullView.class);
        list = CListFullView.getListView(view);
    }

    private View row(int position) {
        // A null convertView makes the adapter build a fresh row, so a row can be checked even
        // when the list has not laid it out.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Waits on both the item count and the loading flag, so a test does not go on while items have
     * arrived but the load is still marked busy.
     */
    private void waitForCount(final int count) throws Exception {
        waitFor(count + " rows", new Condition() {
            public boolean met() {
                return CListFullView.getItems(view).size() == count && !CListFullView.isLoading(view);
            }
        });
    }

    @Test
    public void microblogRowsAndTheMoreRowAndScrollingLoadMore() throws Exception {
        // Two microblog rows plus the "more" row.
        assertEquals(3, list.getAdapter().getCount());
        View anna = row(0);
        assertEquals("Anna", text(anna, R.id.mb_title));
        assertEquals("Lovely tea today", text(anna, R.id.mb_content));
        // The label and the count are joined with no space between them.
        assertEquals("Reposts3", text(anna, R.id.mb_first_count));
        assertEquals("Comments5", text(anna, R.id.mb_second_count));
        // An original post hides the reply block and shows its thumbnail.
        assertEquals(View.GONE, anna.findViewById(R.id.mb_reply).getVisibility());
        assertEquals(View.VISIBLE, anna.findViewById(R.id.mb_thumbnail).getVisibility());
        View ben = row(1);
        // The second row is a reply to Anna: it names her and hides its own avatar.
        assertEquals("@Anna:", text(ben, R.id.mb_reply_name));
        assertEquals(View.GONE, ben.findViewById(R.id.mb_avatar).getVisibility());
        // The "more" row loads page 2 after the rows, without the "more" row in between.
        View more = row(2);
        assertEquals("More…", text(more, R.id.row_text));
        more.performClick();
        // Five items: the two first rows plus page 2's items, with the "more" row gone.
        waitForCount(5);
        // Tags are removed with a regex before comparing, since the article text carries HTML
        // markup.
        assertEquals("Shop news: new teas", ((unnamed.ArticleItem) list.getAdapter().getItem(2)).text.replaceAll("<[^>]*>", ""));
        // Scrolling to the end loads the last page.
        shadowOf(list).getOnScrollListener().onScroll(list, 2, 3, 5);
        waitForCount(6);
        assertEquals(3, CListFullView.getPage(view));
    }

    @Test
    public void aRowsActionButtonRunsItAndADeleteRemovesTheRow() throws Exception {
        // Loads page 2 first, because the news and poll rows are only on that page.
        row(2).performClick();
        waitForCount(5);
        View news = row(2);
        assertEquals("Dismiss", text(news, R.id.row_button));
        news.findViewById(R.id.row_button).performClick();
        // The delete took one row away: 5 rows became 4.
        assertEquals(4, list.getAdapter().getCount());
        // Three visible actions: the button offers them.
        View poll = row(2);
        assertEquals(View.VISIBLE, poll.findViewById(R.id.row_button).getVisibility());
        poll.findViewById(R.id.row_button).performClick();
        assertEquals(3, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
    }

    @Test
    public void aRowOfAnotherDetailTypeShowsAsAGenericRow() throws Exception {
        // Changes the server fixture before page 2 is fetched; the finally block takes the detail
        // out again even if the wait fails, so the shared fixture returns to its earlier state.
        org.json.JSONObject poll = server.data.getJSONObject("lists").getJSONObject("210").getJSONArray("articles").getJSONObject(3);
        poll.put("detail", new org.json.JSONObject().put("type", 1));
        try {
            row(2).performClick();
            waitForCount(5);
        } finally {
            poll.remove("detail");
        }
        // The changed poll row is drawn as a generic row with its text in row_text.
        assertEquals("Poll: favourite tea?", text(row(3), R.id.row_text));
    }

    @Test
    public void aFailedPageShowsItsMessageAndOptions() throws Exception {
        row(2).performClick();
        waitForCount(5);
        // Clearing the token makes the next page request fail.
        ServerConfig.token = "";
        shadowOf(list).getOnScrollListener().onScroll(list, 2, 3, 5);
        waitFor("the options", new Condition() {
            public boolean met() {
                // Swapping in a SimpleAdapter marks that the list now shows the status row in
                // place of the items.
                return list.getAdapter() instanceof android.widget.SimpleAdapter;
            }
        });
        assertEquals("Log in to see more.", text(row(0), R.id.status_text));
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Log in", options.getListView().getAdapter().getItem(0));
        assertEquals("Reload", options.getListView().getAdapter().getItem(1));
        // Reload asks again, now logged in.
        ServerConfig.token = "demo-token";
        // Item 1 is "Reload"; the token has been restored, so this time page 3 loads and the count
        // reaches 6.
        shadowOf(options).clickOnItem(1);
        waitForCount(6);
    }

    @Test
    public void aLoadErrorOffersRetryAndClose() throws Exception {
        // Takes the server down so the page 2 request fails; the finally block brings it back
        // before the retry.
        server.setDown(true);
        try {
            row(2).performClick();
            waitFor("the error dialog", new Condition() {
                public boolean met() {
                    // Requires a negative button, which the error dialog has and a progress dialog
                    // does not.
                    return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                            && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE) != null;
                }
            });
        } finally {
            server.setDown(false);
        }
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Notice", shadowOf(error).getTitle().toString());
        assertEquals("Close", error.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The positive button retries; the server is up again, so page 2 arrives and the count
        // reaches 5.
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForCount(5);
    }
}
