/*
 * Robolectric tests of the shop home screen. Each test stores a login token, starts the home
 * activity and runs a shop action through ActionHelper. It then builds the BaseActivity from the
 * intent that action starts and waits for the WeShopShopHomeView's first page. The tests drive the
 * product list's paging, the search box and the category panel, reading results through
 * WeShopShopHomeView's static accessors. After each step they wait until the list holds the
 * expected row count and the loading dialog is closed; each row is a ShopItemPair of two products.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zhui.client2910072.component.ShopItemListView;
import cn.zhui.client2910072.view.WeShopShopHomeView;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ShopItemPair;

@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest extends AppTest {
    @Before
    public void logIn() {
        // A stored token makes startup skip registration, as StartupTest checks, so these tests
        // add no accounts to the test server.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").commit();
    }

    /** Runs action from the started app and returns the screen it opens. */
    static BaseActivity open(ActionItem action) throws Exception {
        // startHome waits for the home grid, so the action runs from a loaded home screen.
        final main home = StartupTest.startHome();
        ActionHelper.open(home, action, null);
        // A one-element array lets the anonymous Condition hand the started intent back, since it
        // can only capture final locals.
        final Intent[] started = new Intent[1];
        waitFor("the screen to start", new Condition() {
            public boolean met() {
                // getNextStartedActivity takes the intent off the queue, so it is kept in
                // started[0] as soon as it is non-null.
                started[0] = shadowOf(home).getNextStartedActivity();
                return started[0] != null;
            }
        });
        // The screen is built from that exact intent so it receives the action's extras; setup
        // takes it through create, start and resume.
        return Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
    }

    /**
     * Fills the four public fields the tests need; the item's other fields keep their defaults.
     */
    static ActionItem action(int type, String title, String param, String sourceId) {
        ActionItem item = new ActionItem();
        item.type = type;
        item.title = title;
        item.actionParam = param;
        item.sourceId = sourceId;
        return item;
    }

    static WeShopShopHomeView openShop() throws Exception {
        // The action with type 280 and parameter ShopID=1 yields a screen whose content, the first
        // child of contentLayout, is a WeShopShopHomeView.
        BaseActivity activity = open(action(280, "Shop", "ShopID=1", ""));
        final WeShopShopHomeView view = (WeShopShopHomeView) activity.contentLayout.getChildAt(0);
        waitFor("the first page", new Condition() {
            public boolean met() {
                // The item adapter's presence is taken as the sign that the first page has
                // arrived.
                return WeShopShopHomeView.getItemAdapter(view) != null;
            }
        });
        return view;
    }

    /** Waits until the list shows rows rows. */
    private static void waitForRows(final WeShopShopHomeView view, final int rows) throws Exception {
        // The row count alone is not enough: the loading dialog must also be closed, so a count
        // that matches midway through a reload does not end the wait.
        waitFor(rows + " rows", new Condition() {
            public boolean met() {
                ListAdapter a = WeShopShopHomeView.getListView(view).getAdapter();
                return a != null && a.getCount() == rows && !WeShopShopHomeView.getLoadingDialog(view).isShowing();
            }
        });
    }

    @Test
    public void shopShowsProductsTwoToARowAndScrollingLoadsMore() throws Exception {
        WeShopShopHomeView view = openShop();
        ShopItemListView list = WeShopShopHomeView.getListView(view);
        assertEquals("Zhui Tea House", WeShopShopHomeView.getTitleView(view).getText().toString());
        // The first page fills 10 rows, each a ShopItemPair with a left and a right product.
        assertEquals(10, list.getAdapter().getCount());
        ShopItemPair first = (ShopItemPair) list.getAdapter().getItem(0);
        assertEquals("Green tea no. 1", first.left.title);
        assertEquals("Green tea no. 2", first.right.title);
        // onScroll takes first visible 6, visible count 4 and total 10; 6 + 4 reaches the total,
        // so the last row is on screen and the next page is requested.
        view.onScroll(list, 6, 4, 10);
        waitForRows(view, 14);
        // 14 rows with allLoaded set means the second page was the last.
        assertTrue(list.allLoaded);
        ShopItemPair last = (ShopItemPair) list.getAdapter().getItem(13);
        assertEquals("Tea cup", last.left.title);
        // An odd count leaves the last row's right cell empty.
        View row = list.getAdapter().getView(13, null, list);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.shop_row_right).getVisibility());
        // The price is shown with a yuan sign and two decimals.
        assertEquals("¥12.50", ((TextView) row.findViewById(R.id.shop_row_left_price)).getText().toString());
    }

    @Test
    public void searchListsMatchesAndNoMatchEmptiesTheList() throws Exception {
        WeShopShopHomeView view = openShop();
        TextView box = WeShopShopHomeView.getSearchEdit(view);
        // Clicking focuses the box and widens it to MATCH_PARENT (-1); idling the main looper lets
        // queued work run before the checks.
        box.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(box.hasFocus());
        assertEquals(-1, box.getLayoutParams().width);
        // A touch while the box is empty shrinks it back.
        long now = android.os.SystemClock.uptimeMillis();
        // A down event (action 0) at (5, 5) on the activity, with the box still empty, sets its
        // width back to WRAP_CONTENT (-2) and takes away its focusability.
        WeShopShopHomeView.getActivity(view).dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, 0, 5, 5, 0));
        assertEquals(-2, box.getLayoutParams().width);
        assertFalse(box.isFocusable());
        // The box is clicked again because after shrinking it is no longer focusable.
        box.performClick();
        box.setText("black");
        // Action 3 is EditorInfo.IME_ACTION_SEARCH, which sends the query; the matches for black
        // fill 5 rows.
        box.onEditorAction(3);
        waitForRows(view, 5);
        assertEquals("Black tea no. 1", ((ShopItemPair) WeShopShopHomeView.getListView(view).getAdapter().getItem(0)).left.title);
        // The box is emptied once the search has run.
        assertEquals("", box.getText().toString());
        box.performClick();
        box.setText("nothing like this");
        box.onEditorAction(3);
        // A query with no match leaves zero rows instead of keeping the earlier results.
        waitForRows(view, 0);
    }

    @Test
    public void categoriesListTheirProducts() throws Exception {
        WeShopShopHomeView view = openShop();
        view.findViewById(R.id.shop_home_categories).performClick();
        final ExpandableListView panel = (ExpandableListView) view.findViewById(R.id.category_panel_list);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The panel is visible at once, but its shade shows later, so each check advances the main
        // looper 500 ms.
        waitFor("the panel to open", new Condition() {
            public boolean met() {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
                return view.findViewById(R.id.category_panel_shade).getVisibility() == View.VISIBLE;
            }
        });
        // Groups with children start open: Tea, Green tea, Black tea, Cups, Gifts after the header.
        assertTrue(panel.isGroupExpanded(0));
        // A group without children (Cups) lists its products.
        panel.performItemClick(panel.getExpandableListAdapter().getGroupView(1, false, null, panel), 4, 0);
        // The click passes flat position 4: the header is 0 and, with Tea expanded, Tea is 1,
        // Green tea 2 and Black tea 3, so Cups (group 1) is 4; its products fill 2 rows.
        waitForRows(view, 2);
        assertEquals("Cup no. 1", ((ShopItemPair) WeShopShopHomeView.getListView(view).getAdapter().getItem(0)).left.title);
        // Choosing a category hides the panel.
        assertEquals(View.GONE, panel.getVisibility());
        // A sub-category (Black tea) lists its products.
        panel.getExpandableListAdapter().getChildView(0, 1, false, null, panel).performClick();
        // Child 1 of group 0 is Black tea, whose products fill the same 5 rows the search found.
        waitForRows(view, 5);
        assertEquals("Black tea no. 1", ((ShopItemPair) WeShopShopHomeView.getListView(view).getAdapter().getItem(0)).left.title);
        // A group with children only opens and closes.
        panel.performItemClick(panel.getExpandableListAdapter().getGroupView(0, true, null, panel), 1, 0);
        // Position 1 is the Tea group; clicking it only collapses it, and the 5 Black tea rows
        // stay.
        assertFalse(panel.isGroupExpanded(0));
        assertEquals(5, WeShopShopHomeView.getListView(view).getAdapter().getCount());
        // Refresh lists the whole shop again.
        view.findViewById(R.id.shop_home_refresh).performClick();
        // Refresh brings back the shop's 10-row first page, dropping the category filter.
        waitForRows(view, 10);
    }
}
