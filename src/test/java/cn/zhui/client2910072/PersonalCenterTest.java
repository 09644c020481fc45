package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest extends AppTest {
    private static BaseActivity activity;
    private static WeShopPersonalCenterView page;

    private static void openShop() throws Exception {
        standin.HRoutes.follows.add("demo:1");
        activity = HScreens.open(HScreens.home(), HScreens.action(ActionHelper.TYPE_HOME_PAGE, "&shopId=1"));
        page = HScreens.find(activity.contentLayout, WeShopPersonalCenterView.class);
    }

    private static void waitForRows(final ListView list, final int rows) throws Exception {
        waitFor(rows + " rows", new Condition() {
            public boolean met() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return list.getAdapter() != null && list.getAdapter().getCount() == rows && list.getChildCount() > 0
                        && !WeShopPersonalCenterView.getProgressDialog(page).isShowing();
            }
        });
    }

    private static String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The action the last click started, by its title. */
    private static String startedTitle() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return ((ActionItem) intent.getSerializableExtra("ActionItem")).title;
    }

    @Test
    public void productsPairUpPageOnRefreshAndOpen() throws Exception {
        openShop();
        final ListView list = WeShopPersonalCenterView.getListView(page);
        waitForRows(list, 10);
        assertEquals("Demo Shop", text(R.id.pc_store_name));
        assertEquals("Following", text(R.id.pc_follow));
        assertEquals("Fans 12", text(R.id.pc_fans));
        assertEquals("Bought 6", text(R.id.pc_buy_count));
        assertEquals("6 buyers", WeShopPersonalCenterView.getPersonalInfo(page).detail);
        assertEquals("Product 2", ((TextView) list.getChildAt(0).findViewById(R.id.tvRightTitle)).getText().toString());
        list.getChildAt(0).findViewById(R.id.llRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Product 2 comments", startedTitle());
        // The end of the list brings page 2: 25 products in 13 rows, the last one alone.
        list.setSelection(9);
        waitForRows(list, 13);
        // Pulling down from the top far enough reloads page 1.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        for (int y = 320; y <= 700; y += 20) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 50, 700, 0));
        waitForRows(list, 10);
        assertTrue(WeShopPersonalCenterView.getPullTracker(page).distance < -100);
    }
}
