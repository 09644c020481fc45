/*
 * Drives the card list screen under Robolectric. Each test starts the home screen, runs a server
 * action through ActionHelper, builds a BaseActivity from the intent the home started, and then
 * works on the ListView inside its CListView. The static helpers build actions, open them, pull
 * out views and wait on conditions, and MapTest reuses action and find. Paging is followed through
 * adapter counts: a page adds cards and, while more pages remain, a trailing "more" row. Failures
 * come from setDown on the shared server and from action ids the server answers with its own
 * message.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import cn.zhui.client2910072.view.CListView;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ContentItem;
import standin.ListRoutes;

/** The card list (CListView), opened from the app's start through a list action. */
@RunWith(RobolectricTestRunner.class)
public class ListTest extends AppTest {
    @Before
    public void logIn() {
        // Stores a login string in the "login" preferences before each test, ahead of any screen
        // being opened.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").commit();
    }

    /** An action as the server sends it. */
    static ActionItem action(int type, int actionId, int displayType) {
        // Fills only the fields the tests vary, with zid fixed at 1 and a title built from the id,
        // so action(1, 201, 0) is titled "List 201".
        ActionItem item = new ActionItem();
        item.type = type;
        item.zid = 1;
        item.actionId = actionId;
        item.displayType = displayType;
        item.title = "List " + actionId;
        return item;
    }

    /** Starts the app, runs item from its home and returns the screen that opens. */
    static BaseActivity open(ActionItem item) throws Exception {
        // The started intent may not exist right after open returns, so it is polled until it
        // does. A fresh BaseActivity is then built and set up from it, because Robolectric only
        // records started activities and does not launch them.
        final main home = StartupTest.startHome();
        ActionHelper.open(home, item, null);
        final Intent[] started = new Intent[1];
        waitFor("the list screen", new Condition() {
            public boolean met() {
                started[0] = shadowOf(home).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
    }

    static <T extends View> T find(BaseActivity activity, Class<T> type) {
        // The screen's content view is the first child of contentLayout, and the cast throws
        // ClassCastException if a different view type sits there.
        return type.cast(activity.contentLayout.getChildAt(0));
    }

    static ListView rows(CListView view) {
        return CListView.getListView(view);
    }

    static String text(ViewGroup row, int id) {
        // Throws if the row has no view with that id, since findViewById then returns null.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void waitForRows(final ListView list, final int count) throws Exception {
        waitFor(count + " rows", new Condition() {
            public boolean met() {
                // Both checks are needed. The adapter count shows the page arrived, and a child
                // count above zero shows the ListView has laid out rows that can be read.
                return list.getAdapter().getCount() == count && list.getChildCount() > 0;
            }
        });
    }

    /** Taps the "more" row of page 2 and waits for page 3, the last, in its place. */
    static void loadLastPage(final ListView list) throws Exception {
        // Position 6 is the "more" row after page 2, with six cards at 0 to 5. The click goes to a
        // view drawn fresh from the adapter, not to a laid-out child.
        list.getAdapter().getView(6, null, list).performClick();
        waitFor("page 3", new Condition() {
            public boolean met() {
                // The "more" row is a TextItem. Once a card holds position 6 the last page has
                // replaced it, so the count stays at 7, now seven cards.
                return !(list.getAdapter().getItem(6) instanceof unnamed.TextItem);
            }
        });
    }

    @Test
    public void listShowsCardsAndLoadsMoreByScrollAndFooter() throws Exception {
        // Type 1, action 201 and display type 0 open the plain card list, whose first page holds
        // three cards.
        BaseActivity activity = open(action(1, 201, 0));
        CListView view = find(activity, CListView.class);
        final ListView list = rows(view);
        // Three cards and the "more" row.
        assertEquals(4, list.getAdapter().getCount());
        ViewGroup first = (ViewGroup) list.getChildAt(0);
        assertEquals("Opening hours change on Monday", text(first, R.id.tv_tippopmenu));
        // A card with one action shows that action's name on its button, the second card's button
        // shows ">>", and the third card has no button.
        assertEquals("Hide", ((Button) first.findViewById(R.id.btn_crlistbutton)).getText().toString());
        assertEquals(">>", ((Button) list.getChildAt(1).findViewById(R.id.btn_crlistbutton)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.btn_crlistbutton).getVisibility());
        // Scrolling to the end loads page 2.
        shadowOf(list).getOnScrollListener().onScroll(list, 1, 3, 4);
        // Seven rows: six cards plus a new "more" row in place of the old one.
        waitForRows(list, 7);
        assertEquals(2, CListView.getPage(view));
        // The footer row loads the last page, which has no "more" row.
        loadLastPage(list);
        assertEquals(7, list.getAdapter().getCount());
        assertEquals(3, CListView.getPage(view));
    }

    @Test
    public void aPageThatFailedIsLoadedByTheNextMore() throws Exception {
        // Position 3 is the first page's "more" row; with the server down, its click ends in the
        // load error dialog.
        CListView view = find(open(action(1, 201, 0)), CListView.class);
        final ListView list = rows(view);
        server.setDown(true);
        try {
            list.getAdapter().getView(3, null, list).performClick();
            waitFor("the load error", new Condition() {
                public boolean met() {
                    AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
                    return d != null && RuntimeEnvironment.getApplication().getString(R.string.CMSG_LOAD_WEBPAGE_ERROR)
                            .equals(String.valueOf(shadowOf(d).getMessage()));
                }
            });
        } finally {
            // Restored in finally so that a timeout in waitFor does not leave the server down for
            // the rest of this test.
            server.setDown(false);
        }
        // The failed page added nothing, so the "more" row is still at position 3 and can be
        // tapped again.
        assertEquals(4, list.getAdapter().getCount());
        list.getAdapter().getView(3, null, list).performClick();
        waitForRows(list, 7);
        // The page number is 2, not 3, because the failed request did not advance it.
        assertEquals(2, CListView.getPage(view));
        loadLastPage(list);
        assertEquals(3, CListView.getPage(view));
    }

    @Test
    public void aRecycledRowShowsItsCardsActions() throws Exception {
        ListView list = rows(find(open(action(1, 201, 0)), CListView.class));
        // The first card's single action, drawn in the row of the card without actions and in the "more" row.
        View row = list.getAdapter().getView(0, list.getAdapter().getView(2, null, list), list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_crlistbutton).getVisibility());
        // Card 0 drawn into the "more" row's view must bring back both its action bar and its
        // "Hide" button.
        row = list.getAdapter().getView(0, list.getAdapter().getView(3, null, list), list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_actionbar).getVisibility());
        assertEquals("Hide", ((Button) row.findViewById(R.id.btn_crlistbutton)).getText().toString());
    }

    @Test
    public void tappingACardDrillsDownToItsRows() throws Exception {
        CListView view = find(open(action(1, 201, 0)), CListView.class);
        final ListView list = rows(view);
        // Tapping a card reloads the same CListView with that card's rows, two here, instead of
        // starting an activity.
        list.getChildAt(0).performClick();
        waitFor("the drilled-down list", new Condition() {
            public boolean met() {
                return list.getAdapter().getCount() == 2;
            }
        });
        // The view's current action now carries the card's parameter "1", and paging restarts at
        // page 1.
        assertEquals("1", CListView.getActionItem(view).actionParam);
        assertEquals("Monday: 10:00 to 18:00", ((ContentItem) list.getAdapter().getItem(0)).text);
        assertEquals(1, CListView.getPage(view));
    }

    @Test
    public void rowActionsRunOrOpenTheirMenu() throws Exception {
        BaseActivity activity = open(action(1, 201, 0));
        ListView list = rows(find(activity, CListView.class));
        // A single 402 action removes its row.
        list.getChildAt(0).findViewById(R.id.btn_crlistbutton).performClick();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("New branch opens", ((ContentItem) list.getAdapter().getItem(0)).text);
        // Two actions: ">>" offers both; "Details" opens its list.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_crlistbutton).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, menu.getListView().getAdapter().getCount());
        assertEquals("Details", menu.getListView().getAdapter().getItem(0));
        shadowOf(menu).clickOnItem(0);
        final BaseActivity from = activity;
        // Picking "Details" starts another screen whose ActionItem extra has action id 205.
        waitFor("the details list", new Condition() {
            public boolean met() {
                Intent next = shadowOf(from).getNextStartedActivity();
                return next != null && ((ActionItem) next.getSerializableExtra("ActionItem")).actionId == 205;
            }
        });
    }

    @Test
    public void tappingATitleMarksAndOpensIt() throws Exception {
        final BaseActivity activity = open(action(1, 201, 0));
        // clist_titles is a second ListView on this screen, a strip of titles shown for action
        // 201.
        ListView titles = (ListView) activity.findViewById(R.id.clist_titles);
        assertEquals(View.VISIBLE, titles.getVisibility());
        titles.getChildAt(1).findViewById(R.id.titleTextView).performClick();
        // A view drawn fresh for position 1 still shows the mark, so the marked state survives
        // beyond the clicked view.
        TextView marked = (TextView) titles.getAdapter().getView(1, null, titles).findViewById(R.id.titleTextView);
        assertEquals(activity.getResources().getColor(R.color.textRed), marked.getCurrentTextColor());
        waitFor("the offers list", new Condition() {
            public boolean met() {
                Intent next = shadowOf(activity).getNextStartedActivity();
                return next != null && ((ActionItem) next.getSerializableExtra("ActionItem")).title.equals("Offers");
            }
        });
    }

    @Test
    public void failuresShowTheServersMessageOrTheLoadError() throws Exception {
        main home = StartupTest.startHome();
        // Action 999 gets the server's own message. The wait skips past any progress dialog shown
        // while loading.
        ActionHelper.open(home, action(1, 999, 0), null);
        waitFor("the message", new Condition() {
            public boolean met() {
                return !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
            }
        });
        assertEquals("This list is not available.", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        server.setDown(true);
        try {
            // With the server down, opening action 201 shows the app's load error string instead
            // of a server message.
            ActionHelper.open(home, action(1, 201, 0), null);
            waitFor("the load error", new Condition() {
                public boolean met() {
                    CharSequence message = shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage();
                    return message != null && message.toString().equals(RuntimeEnvironment.getApplication().getString(R.string.CMSG_LOAD_WEBPAGE_ERROR));
                }
            });
        } finally {
            server.setDown(false);
        }
        // Neither failure starts a list screen.
        assertTrue(shadowOf(home).getNextStartedActivity() == null);
    }

    /** Picks entry which of the action menu of row. */
    static void pickFromMenu(ListView list, int row, int which) {
        // The row is drawn fresh from the adapter, so row is an adapter position whether or not it
        // is on screen. The menu is taken to be the latest dialog, the one this click opened.
        list.getAdapter().getView(row, null, list).findViewById(R.id.btn_crlistbutton).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(which);
    }

    @Test
    public void favouritesOpenAndUnfavouritingRemovesTheRow() throws Exception {
        // Seeds the favourites held by ListRoutes under the key "demo" with ids 11 and 12, in that
        // order.
        ListRoutes.favourites.put("demo", new ArrayList<Long>(Arrays.asList(11L, 12L)));
        // Type 14 opens the favourites list, which loads the two seeded items with 11 first.
        BaseActivity activity = open(action(14, 0, 0));
        final CListView view = find(activity, CListView.class);
        final ListView list = rows(view);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Green tea 250g", ((ContentItem) list.getAdapter().getItem(0)).text);
        // Entry 1 of the row menu removes the favourite: the stored list drops 11 and the screen
        // shrinks to one row.
        pickFromMenu(list, 0, 1);
        waitForRows(list, 1);
        assertEquals(Arrays.asList(12L), ListRoutes.favourites.get("demo"));
        // Removing the last one leaves the "no content" hint.
        pickFromMenu(list, 0, 1);
        waitFor("the empty hint", new Condition() {
            public boolean met() {
                return CListView.getEmptyView(view).getVisibility() == View.VISIBLE;
            }
        });
        // With no rows left, the ListView itself is hidden and the hint shows the nocontent
        // string.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(activity.getString(R.string.nocontent), ((TextView) view.findViewById(R.id.tv_listhint)).getText().toString());
    }

    @Test
    public void shopFavouritesOpenAndAFailedRemovalShowsTheMessage() throws Exception {
        // Type 15 opens the shop favourites list, seeded here with id 21.
        ListRoutes.favourites.put("demo", new ArrayList<Long>(Arrays.asList(21L)));
        ListView list = rows(find(open(action(15, 0, 0)), CListView.class));
        assertEquals("Notebook", ((ContentItem) list.getAdapter().getItem(0)).text);
        // Emptying the stored list after loading makes the removal of 21 fail, so the server's
        // message shows and the row stays.
        ListRoutes.favourites.get("demo").clear();
        pickFromMenu(list, 0, 1);
        waitFor("the server's message", new Condition() {
            public boolean met() {
                CharSequence message = shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage();
                return message != null && message.toString().equals("This item is not among your favourites.");
            }
        });
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void anArticlesDeleteActionRemovesItsRow() throws Exception {
        // Action 240 lists two articles, each with a "Delete" button.
        ListView list = rows(find(open(action(1, 240, 0)), CListView.class));
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Delete", ((Button) first.findViewById(R.id.btn_crlistbutton)).getText().toString());
        // Deletion takes effect without a wait and leaves the second article first.
        first.findViewById(R.id.btn_crlistbutton).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Second post", ((unnamed.ArticleItem) list.getAdapter().getItem(0)).title);
    }

    @Test
    public void aListOpensInsideAContainerWithItsKeyword() throws Exception {
        final BaseActivity activity = open(action(1, 201, 0));
        // openWithFlag places the list for action 205 inside contentLayout itself and passes the
        // keyword "Jazz"; -1 for both sizes is MATCH_PARENT.
        ActionHelper.openWithFlag(activity, action(1, 205, 0), "Jazz", activity.contentLayout,
                new android.widget.RelativeLayout.LayoutParams(-1, -1));
        waitFor("the inline list", new Condition() {
            public boolean met() {
                // The inline list is added after the existing CListView, so it is child 1 of two.
                return activity.contentLayout.getChildCount() == 2;
            }
        });
        ListView inline = rows((CListView) activity.contentLayout.getChildAt(1));
        assertEquals(1, inline.getAdapter().getCount());
        assertEquals("Jazz evening", ((ContentItem) inline.getAdapter().getItem(0)).text);
    }
}
