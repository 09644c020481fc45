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

import java.util.Arrays;

import cn.zhui.client2910072.view.CListView;
import unnamed.ActionHelper;
import unnamed.ActionItem;

/** The card list (CListView), opened from the app's start through a list action. */
@RunWith(RobolectricTestRunner.class)
public class ListTest extends AppTest {
    @Before
    public void logIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").commit();
    }

    /** An action as the server sends it. */
    static ActionItem action(int type, int actionId, int displayType) {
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
        return type.cast(activity.contentLayout.getChildAt(0));
    }

    static ListView rows(CListView view) {
        return CListView.getListView(view);
    }

    static String text(ViewGroup row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void waitForRows(final ListView list, final int count) throws Exception {
        waitFor(count + " rows", new Condition() {
            public boolean met() {
                return list.getAdapter().getCount() == count && list.getChildCount() > 0;
            }
        });
    }

    @Test
    public void listShowsCardsAndLoadsMoreByScrollAndFooter() throws Exception {
        BaseActivity activity = open(action(1, 201, 0));
        CListView view = find(activity, CListView.class);
        final ListView list = rows(view);
        // Three cards and the "more" row.
        assertEquals(4, list.getAdapter().getCount());
        ViewGroup first = (ViewGroup) list.getChildAt(0);
        assertEquals("Opening hours change on Monday", text(first, R.id.tv_tippopmenu));
        assertEquals("Hide", ((Button) first.findViewById(R.id.btn_crlistbutton)).getText().toString());
        assertEquals(">>", ((Button) list.getChildAt(1).findViewById(R.id.btn_crlistbutton)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.btn_crlistbutton).getVisibility());
        // Scrolling to the end loads page 2.
        shadowOf(list).getOnScrollListener().onScroll(list, 1, 3, 4);
        waitForRows(list, 7);
        assertEquals(2, CListView.getPage(view));
        // The footer row loads the last page, which has no "more" row.
        list.getAdapter().getView(6, null, list).performClick();
        waitFor("page 3", new Condition() {
            public boolean met() {
                return !(list.getAdapter().getItem(6) instanceof unnamed.TextItem);
            }
        });
        assertEquals(7, list.getAdapter().getCount());
        assertEquals(3, CListView.getPage(view));
    }
}
