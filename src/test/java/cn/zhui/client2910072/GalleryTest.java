/*
 * Robolectric tests of CListGalleryView (displayType 2) for lists 230 and 231, run as a logged-in
 * demo user. They check how goods and picture cells are drawn, paging when the last cell is
 * selected, the default action on a tap, drilling down from a content image, and the two failure
 * paths: the login options on a failed page, then the error dialog when the reload fails. Loads
 * are awaited through the view's loading flag together with the gallery adapter's count or the
 * view's contents.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client2910072.view.CListGalleryView;
import unnamed.ActionItem;
import unnamed.ContentItem;
import unnamed.ServerConfig;

/** The gallery (CListGalleryView, displayType 2). */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends AppTest {
    @Before
    public void logIn() {
        // Stores the demo login string before each test, so every screen opens as a logged-in
        // user.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").commit();
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the load to end as well as for the count, so the cell count is not read in the
     * middle of a load.
     */
    private static void waitForCells(final CListGalleryView view, final int count) throws Exception {
        waitFor(count + " cells", new Condition() {
            public boolean met() {
                return !CListGalleryView.isLoading(view) && CListGalleryView.getGallery(view).getAdapter().getCount() == count;
            }
        });
    }

    @Test
    public void goodsAndPictureCellsRunTheirDefaultActionAndPageOnTheLastCell() throws Exception {
        final BaseActivity activity = ListTest.open(ListTest.action(1, 230, 2));
        CListGalleryView view = ListTest.find(activity, CListGalleryView.class);
        Gallery gallery = CListGalleryView.getGallery(view);
        assertEquals(3, gallery.getAdapter().getCount());
        View goods = gallery.getAdapter().getView(0, null, gallery);
        assertEquals("Tea set", text(goods, R.id.goods_title));
        // The price keeps two decimals, while the old price below has none.
        assertEquals("¥25.50", text(goods, R.id.goods_price));
        TextView old = (TextView) goods.findViewById(R.id.goods_oldprice);
        assertEquals("¥30", old.getText().toString());
        // The old price is crossed out through the strike-through paint flag.
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The second goods cell has no old price, so that view is hidden.
        assertEquals(View.GONE, gallery.getAdapter().getView(1, null, gallery).findViewById(R.id.goods_oldprice).getVisibility());
        View picture = gallery.getAdapter().getView(2, null, gallery);
        assertEquals("Our shop", text(picture, R.id.printContentSq_head));
        // A picture cell puts its heading and time into their own fields.
        assertEquals("Since 1990", text(picture, R.id.printContentSq_time));
        // Selecting the last cell loads page 2.
        gallery.getOnItemSelectedListener().onItemSelected(gallery, picture, 2, 2);
        // Page 2 brings the gallery from 3 to 5 cells.
        waitForCells(view, 5);
        // With cells present, the empty-state view stays hidden.
        assertEquals(View.GONE, view.findViewById(R.id.clist_gallery_empty).getVisibility());
        // A tap runs the cell's default action.
        gallery.performItemClick(goods, 0, 0);
        waitFor("the default action", new Condition() {
            public boolean met() {
                Intent next = shadowOf(activity).getNextStartedActivity();
                // Skips any other started activity and waits for the one whose ActionItem has id
                // 205, the goods cell's default action.
                return next != null && ((ActionItem) next.getSerializableExtra("ActionItem")).actionId == 205;
            }
        });
    }

    @Test
    public void aContentImageDrillsDown() throws Exception {
        CListGalleryView view = ListTest.find(ListTest.open(ListTest.action(1, 231, 2)), CListGalleryView.class);
        Gallery gallery = CListGalleryView.getGallery(view);
        assertEquals(2, gallery.getAdapter().getCount());
        // Clicks the cell view itself rather than the gallery item, which is what starts the
        // drill-down.
        gallery.getAdapter().getView(0, null, gallery).performClick();
        waitFor("the drilled-down pictures", new Condition() {
            public boolean met() {
                // Waits for the load to end and for the first content to be the detail picture.
                return !CListGalleryView.isLoading(view)
                        && "Picture 1 detail 1".equals(((ContentItem) CListGalleryView.getContents(view).get(0)).text);
            }
        });
        // The drilled-down level also holds 2 cells.
        assertEquals(2, gallery.getAdapter().getCount());
        // The progress dialog is dismissed once the drill-down load ends.
        assertEquals(false, CListGalleryView.getProgressDialog(view).isShowing());
    }

    @Test
    public void aFailedPageOffersOptionsAndALoadErrorOffersRetryAndClose() throws Exception {
        final CListGalleryView view = ListTest.find(ListTest.open(ListTest.action(1, 230, 2)), CListGalleryView.class);
        Gallery gallery = CListGalleryView.getGallery(view);
        ServerConfig.token = "";
        // Adds a loginFrom field to list 230's fixture for this one request; the finally block
        // removes it even if the wait fails.
        server.data.getJSONObject("lists").getJSONObject("230").put("loginFrom", 2);
        try {
            // Selecting position 2, the last cell, asks for page 2; a null view is passed because
            // only the position is used here.
            gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 2, 2);
            waitFor("the options", new Condition() {
                public boolean met() {
                    // Here the failure message is the dialog's title, not a status row.
                    return "Log in to see more.".equals(shadowOf(ShadowDialog.getLatestDialog()).getTitle());
                }
            });
        } finally {
            server.data.getJSONObject("lists").getJSONObject("230").remove("loginFrom");
        }
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Reload", options.getListView().getAdapter().getItem(1));
        // Restores the token but takes the server down, so the reload fails with a network error
        // instead of a login error.
        ServerConfig.token = "demo-token";
        server.setDown(true);
        try {
            shadowOf(options).clickOnItem(1);
            waitFor("the error dialog", new Condition() {
                public boolean met() {
                    AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
                    // A negative button that is showing marks the error dialog rather than the
                    // options dialog.
                    return d.getButton(AlertDialog.BUTTON_NEGATIVE) != null && d.isShowing();
                }
            });
        } finally {
            server.setDown(false);
        }
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Close", error.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The positive button retries once the server is back, and page 2 brings the gallery to 5
        // cells.
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForCells(view, 5);
    }
}
