/*
 * Robolectric tests of the image grids: CListGridView (displayType 1) on lists 220 and 221, and
 * CListGridImgTxtView (displayType 3) on list 220. Each view pairs a text list (clist_grid_texts)
 * with a GridView. Tapping a text item loads its images into the grid and marks that item in red;
 * a content image drills down; scrolling to the end loads the next page; and a failed page offers
 * the login options, then retry after a network error. CListGridImgTxtView is passed to the
 * CListGridView helpers, so it is a subclass of that class.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client2910072.view.CListGridImgTxtView;
import cn.zhui.client2910072.view.CListGridView;
import unnamed.ActionItem;
import unnamed.ContentItem;
import unnamed.ServerConfig;

/** The image grids (CListGridView, displayType 1; CListGridImgTxtView, displayType 3). */
@RunWith(RobolectricTestRunner.class)
public class GridTest extends AppTest {
    @Before
    public void logIn() {
        // Stores the demo login string before each test, so the screens load as a logged-in user.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").commit();
    }

    /**
     * Waits until no load is running, the grid holds the given number of cells, and, when
     * firstText is not null, the first cell's text matches; the text check tells a drill-down
     * apart from a page that has the same count.
     */
    static void waitForCells(final CListGridView view, final int count, final String firstText) throws Exception {
        waitFor(count + " cells", new Condition() {
            public boolean met() {
                GridView grid = CListGridView.getGridView(view);
                return !CListGridView.isLoading(view) && grid.getAdapter().getCount() == count
                        && (firstText == null || ((ContentItem) grid.getAdapter().getItem(0)).text.equals(firstText));
            }
        });
    }

    @Test
    public void gridShowsArticlesBesideItsActionsAndAnArticleRunsItsAction() throws Exception {
        final BaseActivity activity = ListTest.open(ListTest.action(1, 220, 1));
        CListGridView view = ListTest.find(activity, CListGridView.class);
        ListView texts = (ListView) view.findViewById(R.id.clist_grid_texts);
        // List 220 has two text items; the second is "Cups".
        assertEquals(2, texts.getAdapter().getCount());
        assertEquals("Cups", ((TextView) texts.getChildAt(1).findViewById(R.id.titleTextView)).getText().toString());
        GridView grid = CListGridView.getGridView(view);
        // The grid first shows the page's 4 articles.
        assertEquals(4, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).performClick();
        waitFor("the article's action", new Condition() {
            public boolean met() {
                Intent next = shadowOf(activity).getNextStartedActivity();
                // Waits for the started activity whose ActionItem id is 205, the article's action.
                return next != null && ((ActionItem) next.getSerializableExtra("ActionItem")).actionId == 205;
            }
        });
    }

    @Test
    public void aTextItemLoadsItsImagesWhichDrillDownAndPage() throws Exception {
        BaseActivity activity = ListTest.open(ListTest.action(1, 220, 1));
        final CListGridView view = ListTest.find(activity, CListGridView.class);
        ListView texts = (ListView) view.findViewById(R.id.clist_grid_texts);
        // Clicks the title view inside the second text item, which loads that item's images: 3
        // cells starting at "Cup 1".
        texts.getChildAt(1).findViewById(R.id.titleTextView).performClick();
        waitForCells(view, 3, "Cup 1");
        TextView cups = (TextView) texts.getAdapter().getView(1, null, texts).findViewById(R.id.titleTextView);
        // The tapped item is drawn in the textRed colour; the row is rebuilt from the adapter to
        // read it.
        assertEquals(activity.getResources().getColor(R.color.textRed), cups.getCurrentTextColor());
        // Scrolling to the end loads page 2.
        GridView grid = CListGridView.getGridView(view);
        // First visible 1 plus 2 visible equals 3 in total, so the last cell is in view and page 2
        // is requested.
        shadowOf(grid).getOnScrollListener().onScroll(grid, 1, 2, 3);
        // Page 2 takes the grid to 5 cells, and the first cell is unchanged.
        waitForCells(view, 5, "Cup 1");
        // A content image drills down.
        grid.getAdapter().getView(0, null, grid).performClick();
        // Drilling down into "Cup 1" replaces the grid with its 2 detail images.
        waitForCells(view, 2, "Cup 1 detail 1");
        // After the drill-down, the view's request carries "c1" as its action parameter.
        assertEquals("c1", CListGridView.getRequest(view).actionParam);
    }

    @Test
    public void aFailedPageOffersOptionsAndALoadErrorOffersRetry() throws Exception {
        final CListGridView view = ListTest.find(ListTest.open(ListTest.action(1, 221, 1)), CListGridView.class);
        GridView grid = CListGridView.getGridView(view);
        // An empty token makes the next page request fail with the login message.
        ServerConfig.token = "";
        shadowOf(grid).getOnScrollListener().onScroll(grid, 1, 2, 3);
        waitFor("the options", new Condition() {
            public boolean met() {
                return "Log in to see more.".equals(shadowOf(ShadowDialog.getLatestDialog()).getTitle());
            }
        });
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Reload", options.getListView().getAdapter().getItem(1));
        ServerConfig.token = "demo-token";
        // Restores the token but takes the server down, so "Reload" ends in the error dialog; the
        // finally block brings the server back up.
        server.setDown(true);
        try {
            shadowOf(options).clickOnItem(1);
            waitFor("the error dialog", new Condition() {
                public boolean met() {
                    AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
                    return d.getButton(AlertDialog.BUTTON_NEGATIVE) != null && d.isShowing();
                }
            });
        } finally {
            server.setDown(false);
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForCells(view, 5, "Cup 1");
    }

    @Test
    public void imageAndTextGridLoadsATextItemsImagesAndDrillsDown() throws Exception {
        BaseActivity activity = ListTest.open(ListTest.action(1, 220, 3));
        CListGridImgTxtView view = ListTest.find(activity, CListGridImgTxtView.class);
        ListView texts = (ListView) view.findViewById(R.id.clist_grid_texts);
        // Its page of articles shows no images of its own; its text list does.
        assertEquals(2, texts.getAdapter().getCount());
        texts.getChildAt(1).findViewById(R.id.titleTextView).performClick();
        waitForCells(view, 3, "Cup 1");
        // The tapped text item is marked.
        TextView cups = (TextView) texts.getAdapter().getView(1, null, texts).findViewById(R.id.titleTextView);
        assertEquals(activity.getResources().getColor(R.color.textRed), cups.getCurrentTextColor());
        GridView grid = CListGridView.getGridView(view);
        // Each cell is 30 pixels taller than the view's image size.
        assertEquals(CListGridView.getImageSize(view) + 30, grid.getAdapter().getView(0, null, grid).getLayoutParams().height);
        grid.getAdapter().getView(0, null, grid).performClick();
        // Drilling down works the same as in the plain grid: 2 detail images.
        waitForCells(view, 2, "Cup 1 detail 1");
    }
}
