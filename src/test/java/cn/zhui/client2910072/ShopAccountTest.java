/*
 * Robolectric tests of the shop account page and the screens it leads to: order counters, fan and
 * topic lists, the order list and its buttons, parcel tracking, phone log-in and the options
 * screen. The helpers build on one another. openFromHome runs a server-style action from the home,
 * started builds the BaseActivity that the last click launched, accountPage waits for the
 * counters, and orderList opens the orders from there. Several tests change shared server data or
 * statics (an order's filterType, a parcel, a shop title, the token) and put them back in finally
 * blocks, so that later tests see the original data.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executors;

import cn.zhui.client2910072.view.CListView;
import cn.zhui.client2910072.view.WeShopLogisticView;
import cn.zhui.client2910072.view.WeShopUserInfoView;
import standin.AccountRoutes;
import standin.OrderRoutes;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ContentItem;

/** The shop account page, phone log-in, the order list and shipment tracking. */
@RunWith(RobolectricTestRunner.class)
public class ShopAccountTest extends AppTest {
    @Before
    public void setUp() {
        // Every test starts logged in as demo with token demo-token; commit() stores both before
        // any screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("loginstr", "demo-token").putString("username", "demo").commit();
        // main.registered is static, so it is reset before each test instead of carrying over.
        main.registered = false;
    }

    /** The screen that from started, once it has started it. */
    static BaseActivity started(final Activity from) throws Exception {
        // The condition polls the shadow of from until it has recorded a started intent.
        waitFor("a screen to start", new Condition() {
            public boolean met() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Only BaseActivity intents are accepted here; any other screen fails this check.
        assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        // Idling after setup runs the work the new screen posted while it was created.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Runs an action as the server sends it, from the home. */
    static BaseActivity openFromHome(int type, String param) throws Exception {
        main home = StartupTest.startHome();
        ActionItem item = new ActionItem();
        item.type = type;
        item.actionParam = param;
        // The flag "0" and the two nulls are passed as the action would come from the server, with
        // no extras.
        ActionHelper.openWithFlag(home, item, "0", null, null);
        return started(home);
    }

    static BaseActivity accountPage() throws Exception {
        // The page counts as loaded once its order-loading indicator is GONE.
        final BaseActivity a = openFromHome(ActionHelper.TYPE_USER_INFO, "");
        waitFor("the order counters", new Condition() {
            public boolean met() {
                return a.findViewById(R.id.userinfo_order_loading).getVisibility() == View.GONE;
            }
        });
        return a;
    }

    /** The order list that the account page's orders button opens, its first rows shown. */
    static BaseActivity orderList() throws Exception {
        BaseActivity a = accountPage();
        a.findViewById(R.id.userinfo_orders).performClick();
        BaseActivity orders = started(a);
        // The orders screen is handed back only after its first three rows exist as views.
        waitForRows((ListView) orders.findViewById(R.id.wsmyorder_list), 3);
        return orders;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitForRows(final ListView list, final int count) throws Exception {
        waitFor(count + " rows", new Condition() {
            public boolean met() {
                // Each poll measures and lays the list out in a 480 by 4000 area so that it builds
                // its row views; the condition needs a child view as well as the adapter count.
                list.measure(0, 0);
                list.layout(0, 0, 480, 4000);
                return list.getAdapter() != null && list.getAdapter().getCount() == count && list.getChildCount() > 0;
            }
        });
    }

    @Test
    public void accountPageShowsTheUserHisShopAndOrderCounters() throws Exception {
        BaseActivity a = accountPage();
        assertEquals("demo", text(a, R.id.userinfo_name));
        assertEquals("Demo's Corner", text(a, R.id.userinfo_shop_title));
        assertEquals("Fans 12", text(a, R.id.userinfo_fans));
        assertEquals("1", text(a, R.id.userinfo_count1));
        // Counter 2 and counter 5 are hidden while the demo user has no orders in them, as counter
        // 2 shows in the reload test.
        assertEquals(View.GONE, a.findViewById(R.id.userinfo_count2).getVisibility());
        assertEquals("3", text(a, R.id.userinfo_count3));
        assertEquals("1", text(a, R.id.userinfo_count4));
        assertEquals(View.GONE, a.findViewById(R.id.userinfo_count5).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.userinfo_bottom2).getVisibility());
        // A section entry runs its action.
        a.findViewById(R.id.userinfo_top1).performClick();
        // The first top entry opens a screen whose content is a WeShopLogisticView.
        BaseActivity shipments = started(a);
        assertTrue(shipments.contentLayout.getChildAt(0) instanceof WeShopLogisticView);
    }

    @Test
    public void fansFollowingAndTopicsOpenTheirLists() throws Exception {
        BaseActivity a = accountPage();
        a.findViewById(R.id.userinfo_fans).performClick();
        // The fans list's first row comes from the server data, with the text Alice.
        ListView fans = ListTest.rows(ListTest.find(started(a), CListView.class));
        assertEquals("Alice", ((ContentItem) fans.getAdapter().getItem(0)).text);
        assertEquals("Following 4", text(a, R.id.userinfo_follows));
        a.findViewById(R.id.userinfo_follows).performClick();
        // Following 4 on the page must match the four rows in the list it opens.
        assertEquals(4, ListTest.rows(ListTest.find(started(a), CListView.class)).getAdapter().getCount());
        assertEquals("Topics 2", text(a, R.id.userinfo_topics));
        a.findViewById(R.id.userinfo_topics).performClick();
        assertEquals(2, ListTest.rows(ListTest.find(started(a), CListView.class)).getAdapter().getCount());
    }

    @Test
    public void counterOpensItsOrdersAndCountsReloadOnReturn() throws Exception {
        final BaseActivity a = accountPage();
        // Counter 3 opens the orders in that state; it was started for a result, which the reload
        // step below uses.
        a.findViewById(R.id.userinfo_order3).performClick();
        BaseActivity orders = started(a);
        ListView list = (ListView) orders.findViewById(R.id.wsmyorder_list);
        waitForRows(list, 3);
        View row = list.getChildAt(0);
        assertEquals("Zhui Tea House", ((TextView) row.findViewById(R.id.wsmyorder_groupitem_title)).getText().toString());
        assertEquals("Shipped", ((TextView) row.findViewById(R.id.wsmyorder_groupitem_status)).getText().toString());
        assertEquals("Black tea no. 1", ((TextView) row.findViewById(R.id.wsmyorder_groupitem_subtitle)).getText().toString());
        assertEquals("¥24.75", ((TextView) row.findViewById(R.id.wsmyorder_productitem_price)).getText().toString());
        assertEquals("2 items", ((TextView) row.findViewById(R.id.wsmyorder_groupitem_count)).getText().toString());

        // An order is paid meanwhile: back on the account page the counters load again.
        JSONObject first = OrderRoutes.order(1005);
        // Changing order 1005 from filterType 3 to 4 moves it between counters: counter 1
        // disappears and counter 2 reads 1. The finally block restores 3.
        first.put("filterType", 4);
        try {
            // Returning with RESULT_CANCELED and no data still makes the page load its counters
            // again.
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
            waitFor("the new counts", new Condition() {
                public boolean met() {
                    return a.findViewById(R.id.userinfo_count1).getVisibility() == View.GONE
                            && text(a, R.id.userinfo_count2).equals("1");
                }
            });
        } finally {
            first.put("filterType", 3);
        }
    }

    @Test
    public void orderListPagesAndItsButtonsRunTheOrdersActions() throws Exception {
        BaseActivity orders = orderList();
        ListView list = (ListView) orders.findViewById(R.id.wsmyorder_list);
        // The first page ends on screen, so the second page loads.
        waitForRows(list, 5);

        // The second row is the shipped order, whose second button tracks its parcel.
        View row = list.getChildAt(1);
        TextView track = (TextView) row.findViewById(R.id.wsmyorder_groupitem_action_second);
        assertEquals("Track parcel", track.getText().toString());
        track.performClick();
        // The button asks for confirmation first; only the positive answer starts the action.
        AccountTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
        // Tracking is started for a result, with TYPE_LOGISTIC and the parameter
        // "&itemid=113&OID=1004".
        Intent intent = shadowOf(orders).getNextStartedActivityForResult().intent;
        ActionItem action = (ActionItem) intent.getSerializableExtra("ActionItem");
        assertEquals(ActionHelper.TYPE_LOGISTIC, action.type);
        assertEquals("&itemid=113&OID=1004", action.actionParam);

        // Tapping the row itself also opens tracking, this time as a plain start.
        row.performClick();
        BaseActivity opened = started(orders);
        assertTrue(opened.contentLayout.getChildAt(0) instanceof WeShopLogisticView);
    }

    /** Who the chat that from opens is with: its toUID. */
    private static String chatWith(BaseActivity from) throws Exception {
        BaseActivity chat = started(from);
        assertTrue(chat.contentLayout.getChildAt(0) instanceof cn.zhui.client2910072.view.WeShopMessageHistroyListView);
        // The actionParam has the form "x&toUID=...", so the part after the first & names the
        // person chatted with.
        return ((ActionItem) chat.getIntent().getSerializableExtra("ActionItem")).actionParam.split("&")[1];
    }

    @Test
    public void contactSellerOpensTheChatWithTheShopsOwner() throws Exception {
        BaseActivity orders = orderList();
        ListView list = (ListView) orders.findViewById(R.id.wsmyorder_list);
        // The unpaid order's second button, once confirmed.
        TextView unpaid = (TextView) list.getChildAt(0).findViewById(R.id.wsmyorder_groupitem_action_second);
        assertEquals("Contact seller", unpaid.getText().toString());
        unpaid.performClick();
        AccountTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("toUID=501", chatWith(orders));
        // The shipped order's first button.
        TextView shipped = (TextView) list.getChildAt(1).findViewById(R.id.wsmyorder_groupitem_action_first);
        assertEquals("Contact seller", shipped.getText().toString());
        shipped.performClick();
        assertEquals("toUID=501", chatWith(orders));
    }

    @Test
    public void orderListOfAnUnknownUserShowsTheServersMessage() throws Exception {
        main home = StartupTest.startHome();
        // The static token is swapped for one the server does not know, and restored in finally
        // even if the wait fails.
        unnamed.ServerConfig.token = "nobody";
        try {
            ActionItem item = new ActionItem();
            item.type = ActionHelper.TYPE_ORDER_LIST;
            ActionHelper.openWithFlag(home, item, "", null, null);
            waitFor("the message", new Condition() {
                public boolean met() {
                    // A ProgressDialog is itself an AlertDialog, so the loading dialog is excluded
                    // until the server's message replaces it.
                    return ShadowAlertDialog.getLatestAlertDialog() != null
                            && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog);
                }
            });
        } finally {
            unnamed.ServerConfig.token = "demo-token";
        }
        assertEquals("Please log in.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void trackingShowsTheParcelsTraceAsATimeline() throws Exception {
        // Tracking of order 1004 shows four trace entries and two parcels.
        final BaseActivity a = openFromHome(ActionHelper.TYPE_LOGISTIC, "OID=1004");
        final ListView list = (ListView) a.findViewById(R.id.logistic_list);
        waitForRows(list, 4);
        LinearLayout parcels = (LinearLayout) a.findViewById(R.id.logistic_items);
        assertEquals(2, parcels.getChildCount());
        String[] labels = new String[4];
        for (int i = 0; i < 4; i++) {
            TextView day = (TextView) list.getChildAt(i).findViewById(R.id.logistic_day);
            // A hidden day label is read as "", so repeated days can be told apart from named
            // ones.
            labels[i] = day.getVisibility() == View.GONE ? "" : day.getText().toString();
        }
        SimpleDateFormat monthDay = new SimpleDateFormat("MM-dd");
        long now = System.currentTimeMillis();
        // For today's entries the first keeps a MM-dd date and the second shows none; the third is
        // named Yesterday, and the fourth, from two days back, shows its date again.
        assertEquals(monthDay.format(new Date(now)), labels[0]);
        assertEquals("", labels[1]);
        assertEquals("Yesterday", labels[2]);
        assertEquals(monthDay.format(new Date(now - 2 * 86400000L)), labels[3]);
        assertEquals("00:00", ((TextView) list.getChildAt(0).findViewById(R.id.logistic_time)).getText().toString());
        assertEquals("Out for delivery", ((TextView) list.getChildAt(0).findViewById(R.id.logistic_status)).getText().toString());

        // The pickup time is rebuilt as 09:15:00, two days before now. At 14:00 now that gives
        // 52.75 hours, cut to 52, which is "2 days 4 hours".
        Calendar pickedUp = Calendar.getInstance();
        pickedUp.setTimeInMillis(now - 2 * 86400000L);
        pickedUp.set(Calendar.HOUR_OF_DAY, 9);
        pickedUp.set(Calendar.MINUTE, 15);
        pickedUp.set(Calendar.SECOND, 0);
        long hours = (now - pickedUp.getTimeInMillis()) / 3600000L;
        assertEquals("On its way for " + hours / 24 + " days " + hours % 24 + " hours", text(a, R.id.logistic_elapsed));

        // The other parcel; then one the server no longer knows.
        parcels.getChildAt(1).performClick();
        // The other parcel has a single trace entry.
        waitForRows(list, 1);
        // The first entry keeps its date: only later entries are named today or yesterday.
        assertEquals(monthDay.format(new Date(now - 86400000L)),
                ((TextView) list.getChildAt(0).findViewById(R.id.logistic_day)).getText().toString());
        // Parcel SF1002A is removed from the server data, so clicking it shows the server's "No
        // parcel" toast; finally puts it back.
        Object gone = server.data.getJSONObject("parcels").remove("SF1002A");
        try {
            ((LinearLayout) a.findViewById(R.id.logistic_items)).getChildAt(0).performClick();
            AccountTest.waitForToast("No parcel SF1002A.");
        } finally {
            server.data.getJSONObject("parcels").put("SF1002A", gone);
        }
    }

    @Test
    public void phoneLoginChecksThePhoneSendsACodeAndLogsIn() throws Exception {
        // The 60 s countdown runs on a thread of its own, so that it holds no later test's AsyncTask, and
        // is cancelled at the end, so that no tick of it lays this screen out in a later test's set-up.
        final java.util.List<Runnable> countdowns = new java.util.ArrayList<Runnable>();
        // A cached pool gives each countdown a thread of its own, so none waits behind another
        // task.
        final java.util.concurrent.Executor threads = Executors.newCachedThreadPool();
        ShadowPausedAsyncTask.overrideExecutor(new java.util.concurrent.Executor() {
            public void execute(Runnable countdown) {
                // Every runnable is kept so that the finally block can cancel its task.
                countdowns.add(countdown);
                threads.execute(countdown);
            }
        });
        try {
            sendCodeAndLogIn();
        } finally {
            for (Runnable countdown : countdowns) {
                // The task's future (AsyncTask's own FutureTask) holds its task.
                java.lang.reflect.Field task = countdown.getClass().getDeclaredField("this$0");
                // The field is private to AsyncTask's inner future class, so it has to be made
                // accessible before it is read.
                task.setAccessible(true);
                ((android.os.AsyncTask) task.get(countdown)).cancel(true);
            }
        }
    }

    private static void sendCodeAndLogIn() throws Exception {
        BaseActivity page = accountPage();
        page.findViewById(R.id.userinfo_shop_login).performClick();
        BaseActivity a = started(page);
        TextView send = (TextView) a.findViewById(R.id.wslogin_send_code);
        // With an empty phone field no request is sent; only the phone_empty toast appears.
        send.performClick();
        assertEquals(a.getString(R.string.wslogin_phone_empty), ShadowToast.getTextOfLatestToast());
        // A seven-digit number fails the local check with phone_invalid.
        AccountTest.type(a, R.id.wslogin_phone, "1380000");
        send.performClick();
        assertEquals(a.getString(R.string.wslogin_phone_invalid), ShadowToast.getTextOfLatestToast());
        // A well-formed number the server has no account for gets the server's toast.
        AccountTest.type(a, R.id.wslogin_phone, "13900000000");
        send.performClick();
        AccountTest.waitForToast("No shop account uses 13900000000.");

        AccountTest.type(a, R.id.wslogin_phone, "13800000000");
        // The code map is cleared, so the key found below must come from this request.
        AccountRoutes.phoneCodes.clear();
        send.performClick();
        // The button is disabled at once on send and then counts down as "Resend in ...".
        assertFalse(send.isEnabled());
        waitFor("the code", new Condition() {
            public boolean met() {
                return AccountRoutes.phoneCodes.containsKey("13800000000") && send.getText().toString().startsWith("Resend in ");
            }
        });
        // A wrong code keeps the screen open; the real code is then read from the server's map.
        AccountTest.type(a, R.id.wslogin_code, "000000");
        a.findViewById(R.id.wslogin_submit).performClick();
        AccountTest.waitForToast("Wrong code.");
        AccountTest.type(a, R.id.wslogin_code, AccountRoutes.phoneCodes.get("13800000000"));
        a.findViewById(R.id.wslogin_submit).performClick();
        // A good code finishes the screen and sets the logged-in user to Demo Buyer.
        AccountTest.waitForFinish(a);
        assertEquals("Welcome, Demo Buyer.", ShadowToast.getTextOfLatestToast());
        assertEquals("Demo Buyer", MyApplication.loginUser.name);
    }

    @Test
    public void listButtonsOpenTheListsTheHomeSetsAndSayWhenNotSet() throws Exception {
        BaseActivity a = openFromHome(ActionHelper.TYPE_SHOP_LOGIN, "");
        // The home's answer gave the pages of the user's orders and of the shipped ones.
        a.findViewById(R.id.wslogin_order_list).performClick();
        // Each list button opens a web page whose URL ends with the token and its filter: 0 for
        // all orders and 5 for the shipped ones.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("WebUrl").endsWith("LoginStr=demo-token&FilterType=0"));
        a.findViewById(R.id.wslogin_shipping_list).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("WebUrl").endsWith("LoginStr=demo-token&FilterType=5"));
        // With orderSourceId cleared, the button only shows the not_set toast.
        MyApplication.orderSourceId = null;
        a.findViewById(R.id.wslogin_order_list).performClick();
        assertEquals(a.getString(R.string.not_set), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullingTheHeaderDownRefreshesTheCounters() throws Exception {
        final BaseActivity a = accountPage();
        WeShopUserInfoView view = (WeShopUserInfoView) a.contentLayout.getChildAt(0);
        View header = a.findViewById(R.id.userinfo_header);
        // The header starts pushed up by a negative top margin, which the drag changes.
        int hidden = ((LinearLayout.LayoutParams) header.getLayoutParams()).topMargin;
        JSONObject first = OrderRoutes.order(1005);
        // filterType 8 puts order 1005 under counter 5, so a refresh has to show that counter with
        // 1.
        first.put("filterType", 8);
        try {
            long t = SystemClock.uptimeMillis();
            // A drag from y 100 to 400 is 300 pixels, and it must move the header's margin down by
            // 150 and show the refresh tip.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 400, 0));
            assertEquals(View.VISIBLE, a.findViewById(R.id.userinfo_refresh_tip).getVisibility());
            assertEquals(hidden + 150, ((LinearLayout.LayoutParams) header.getLayoutParams()).topMargin);
            // Releasing hides the tip and starts the refresh; the header then goes back to at
            // least 150 dp above its place.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 400, 0));
            assertEquals(View.GONE, a.findViewById(R.id.userinfo_refresh_tip).getVisibility());
            waitFor("the refreshed counters and the header back", new Condition() {
                public boolean met() {
                    return text(a, R.id.userinfo_count5).equals("1")
                            && a.findViewById(R.id.userinfo_count5).getVisibility() == View.VISIBLE
                            && ((LinearLayout.LayoutParams) a.findViewById(R.id.userinfo_header).getLayoutParams()).topMargin
                            <= -unnamed.DensityUtil.dipToPx(a, 150);
                }
            });
        } finally {
            first.put("filterType", 3);
        }
    }

    @Test
    public void optionsLogoutFromTheAccountPageClosesIt() throws Exception {
        BaseActivity a = accountPage();
        a.findViewById(R.id.userinfo_options).performClick();
        // The options screen is started for a result, marked as coming from the account page with
        // the account entry shown.
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        assertTrue(intent.getBooleanExtra("isFromUserInfo", false));
        assertFalse(intent.getBooleanExtra("HideAccount", true));
        OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The fourth option row, once confirmed, makes the options screen finish with a result.
        options.optionList.getChildAt(3).performClick();
        AccountTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
        AccountTest.waitForFinish(options);
        // The options' result code and intent are handed back, and with them the account page
        // finishes.
        shadowOf(a).receiveResult(intent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        assertTrue(a.isFinishing());
    }

    @Test
    public void comingBackFromTheOptionsReloadsTheShop() throws Exception {
        final BaseActivity a = accountPage();
        a.findViewById(R.id.userinfo_options).performClick();
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        // Shop 3's title is changed on the server and restored in finally.
        JSONObject shop = standin.ShopRoutes.shop(server, "3");
        shop.put("title", "Demo's New Corner");
        try {
            // Even a cancelled return from the options reloads the shop, and the page stays open.
            shadowOf(a).receiveResult(intent, Activity.RESULT_CANCELED, null);
            waitFor("the new shop title", new Condition() {
                public boolean met() {
                    return text(a, R.id.userinfo_shop_title).equals("Demo's New Corner");
                }
            });
            assertFalse(a.isFinishing());
        } finally {
            shop.put("title", "Demo's Corner");
        }
    }
}
