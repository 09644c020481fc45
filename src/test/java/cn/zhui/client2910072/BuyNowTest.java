/*
 * Robolectric tests of the buy-now order screen, opened from home with action type 272 and a query
 * string of item id and a count of one. They check the total the server prices, the count dialog's
 * range checks, refetching when the receiver changes, and where submitting leads: payment for a
 * priced order, a finish screen for an order with nothing to pay. Results from other screens are
 * fed in by calling onActivityResult directly.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AddressRoutes;
import standin.OrderRoutes;
import unnamed.ActionItem;

/** Buying one item now. */
@RunWith(RobolectricTestRunner.class)
public class BuyNowTest extends BuyingTest {
    static BaseActivity openOrder(int itemId) throws Exception {
        return openFromHome(action(272, "Buy now", "?ItemId=" + itemId + "&BuyCount=1"));
    }

    static String total(BaseActivity order) {
        return ((TextView) order.findViewById(R.id.submit_total)).getText().toString();
    }

    @Test
    public void theOrderShowsItsTotalAndACountChangeRefetchesThePrice() throws Exception {
        final BaseActivity order = openOrder(11);
        assertEquals("Green tea 250g", ((TextView) order.findViewById(R.id.submit_goods_title)).getText().toString());
        // One of item 11 is priced at 30.00 with the seeded receiver.
        assertEquals("¥30.00", total(order));
        order.findViewById(R.id.submit_buy_count).performClick();
        Dialog count = ShadowDialog.getLatestDialog();
        ViewGroup range = (ViewGroup) count.findViewById(R.id.order_submit_range);
        ((EditText) range.getChildAt(1)).setText("9");
        // Typing 9 shows the over-amount toast at once, with no confirm needed.
        assertEquals(order.getString(R.string.goods_amount_over), ShadowToast.getTextOfLatestToast());
        range.getChildAt(2).performClick();
        ((EditText) range.getChildAt(1)).setText("1");
        // Child 2 raises the field's value by one: from 1 it gives the 2 that is confirmed and
        // checked below.
        range.getChildAt(2).performClick();
        count.findViewById(R.id.btn_amount_confirm).performClick();
        // Two at 30.00 is over 50.00, so the 5.00 coupon comes off.
        waitFor("the new total", new Condition() {
            public boolean met() {
                return total(order).equals("¥55.00");
            }
        });
        assertEquals("2", ((TextView) order.findViewById(R.id.submit_buy_count)).getText().toString());
        // A cancelled move is gone when the dialog opens again.
        order.findViewById(R.id.submit_buy_count).performClick();
        ((EditText) range.getChildAt(1)).setText("3");
        // range was looked up once; it still reads the field after reopening because the same
        // dialog object is shown again.
        count.findViewById(R.id.btn_amount_cancel).performClick();
        order.findViewById(R.id.submit_buy_count).performClick();
        assertEquals("2", ((EditText) range.getChildAt(1)).getText().toString());
    }

    @Test
    public void anotherProvincesReceiverRefetchesTheFreight() throws Exception {
        final BaseActivity order = openOrder(11);
        // Result code 10002 is the one the address list returns on a pick. The new receiver's
        // province adds 10.00 freight, so 30.00 becomes 40.00.
        Intent picked = new Intent().putExtra("ReceiverInfo",
                receiver(AddressRoutes.addReceiver(server, "demo", "Han Mei", 3, 31, 311)));
        order.onActivityResult(60234, 10002, picked);
        assertEquals("Han Mei", ((TextView) order.findViewById(R.id.submit_receiver_name)).getText().toString());
        waitFor("the total with 10.00 freight", new Condition() {
            public boolean met() {
                return total(order).equals("¥40.00");
            }
        });
    }

    @Test
    public void submittingNeedsAnAddressThenOpensPayment() throws Exception {
        // With no receivers the order has no address, so submitting shows the fill-in toast.
        AddressRoutes.receivers("demo").clear();
        BaseActivity order = openOrder(12);
        order.findViewById(R.id.submit_button).performClick();
        assertEquals("请填写收货地址！", ShadowToast.getTextOfLatestToast());
        order.onActivityResult(60234, 10003, new Intent().putExtra("ReceiverInfo",
                receiver(AddressRoutes.addReceiver(server, "demo", "Han Mei", 2, 21, 212))));
        // The server is down for one submit only; finally brings it back so a failed assertion
        // does not leave it down for later tests.
        server.setDown(true);
        try {
            order.findViewById(R.id.submit_button).performClick();
            assertEquals(order.getString(R.string.e_request_error_hit),
                    org.robolectric.Shadows.shadowOf((android.app.AlertDialog) dialog()).getMessage().toString());
        } finally {
            server.setDown(false);
        }
        order.findViewById(R.id.submit_button).performClick();
        // Payment gets seller id 501 and the order id, and the server's order for that id has
        // amount 12.50.
        Intent pay = next(order);
        assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(501L, pay.getLongExtra("toUID", 0));
        assertEquals("12.50", OrderRoutes.order(pay.getLongExtra("TID", 0)).getString("amount"));
    }

    @Test
    public void anOrderWithNothingToPayOpensTheFinishScreen() throws Exception {
        BaseActivity order = openOrder(22);
        order.findViewById(R.id.submit_button).performClick();
        Intent finish = next(order);
        // Item 22 costs nothing, so submitting skips payment and opens action type 200003 with
        // "buyok" set.
        assertEquals(200003, ((ActionItem) finish.getSerializableExtra("ActionItem")).type);
        assertTrue(finish.getBooleanExtra("buyok", false));
    }

    /** Buys the free sample of the second shop now and opens the finish screen it leads to. */
    static BaseActivity finishScreen() throws Exception {
        // Returns the finish screen built from the intent that the submit started.
        BaseActivity order = openOrder(22);
        order.findViewById(R.id.submit_button).performClick();
        return (BaseActivity) start(next(order), BaseActivity.class);
    }

    @Test
    public void theFinishScreenOpensAChatWithTheSeller() throws Exception {
        BaseActivity finish = finishScreen();
        finish.findViewById(R.id.finish_contact).performClick();
        // The contact button starts a screen with a "Message" extra.
        assertTrue(next(finish).hasExtra("Message"));
    }

    @Test
    public void theFinishScreensOrdersListTheNewOrderFirst() throws Exception {
        BaseActivity finish = finishScreen();
        finish.findViewById(R.id.finish_orders).performClick();
        ListView list = (ListView) start(next(finish), BaseActivity.class).findViewById(R.id.wsmyorder_list);
        // Waits for 3 rows; the order just placed, the free sample, is listed first.
        ShopAccountTest.waitForRows(list, 3);
        assertEquals("Free sample", ((TextView) list.getChildAt(0).findViewById(R.id.wsmyorder_groupitem_subtitle)).getText().toString());
    }
}
