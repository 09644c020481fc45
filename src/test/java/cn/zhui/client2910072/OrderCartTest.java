/*
 * Checks out the cart opened by CartTest.openCart. The cart's checkout button starts a
 * BaseActivity carrying an "OrderCartInfo" extra, and openCheckout starts that screen and returns
 * it together with the cart. Each test then submits from the checkout and checks one of three
 * results: the pay screen it opens, the orders the server recorded, or the alert text that
 * message() reads from the latest dialog. Server routes are changed per test, and server.setDown
 * is undone in finally.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.AddressRoutes;
import standin.OrderRoutes;
import cn.zhui.client2910072.view.WeShopOrderCartView;
import unnamed.ActionItem;
import unnamed.ReceiverInfo;

/** Checking out the cart. */
@RunWith(RobolectricTestRunner.class)
public class OrderCartTest extends BuyingTest {
    /** Opens the cart and its checkout (request 60123). */
    static BaseActivity[] openCheckout() throws Exception {
        // The checkout is opened from a cart that CartTest has already filled and shown.
        BaseActivity cart = CartTest.openCart();
        cart.findViewById(R.id.cart_checkout).performClick();
        Intent intent = next(cart);
        assertNotNull(intent.getSerializableExtra("OrderCartInfo"));
        // Index 0 is the cart and index 1 is the checkout, which checkoutSends... later uses to
        // feed the result back to the cart.
        return new BaseActivity[] {cart, (BaseActivity) start(intent, BaseActivity.class)};
    }

    static String message() throws Exception {
        return shadowOf((AlertDialog) dialog()).getMessage().toString();
    }

    @Test
    public void checkoutSendsEachShopsOrderAndOpensPaymentThenTheCartReloads() throws Exception {
        final BaseActivity[] screens = openCheckout();
        ViewGroup shops = (ViewGroup) screens[1].findViewById(R.id.order_cart_shops);
        ((EditText) shops.getChildAt(0).findViewById(R.id.order_cart_comment)).setText("Leave at the door");
        screens[1].findViewById(R.id.order_cart_submit).performClick();
        Intent pay = next(screens[1]);
        assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(10009, shadowOf(screens[1]).getResultCode());
        String[] tids = pay.getStringExtra("TIDs").split(",");
        // The cart holds goods from two shops, so the server makes one order per shop and the pay
        // screen gets their ids joined by commas.
        assertEquals(2, tids.length);
        assertEquals("Leave at the door", OrderRoutes.order(Long.parseLong(tids[0])).getString("comment"));
        screens[0].onActivityResult(60123, 10009, null);
        waitFor("the emptied cart", new Condition() {
            public boolean met() {
                return screens[0].findViewById(R.id.empty_view).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void withoutAnAddressCheckoutAsksForOneAndTheAddedOneLetsItThrough() throws Exception {
        // With no saved receivers for "demo", the checkout has no address.
        AddressRoutes.receivers("demo").clear();
        final BaseActivity order = openCheckout()[1];
        order.findViewById(R.id.order_cart_submit).performClick();
        // The submit is refused with an alert before any order is sent.
        assertEquals("请填写收货地址！", message());
        ShadowDialog.getLatestDialog().dismiss();
        order.findViewById(R.id.order_cart_receiver).performClick();
        Intent add = next(order);
        // The address form is opened as action type 211, with IsFirst set because no address
        // exists yet.
        assertEquals(211, ((ActionItem) add.getSerializableExtra("ActionItem")).type);
        assertTrue(add.getBooleanExtra("IsFirst", false));
        // The form saves the address and hands it back (its own test covers it).
        ReceiverInfo saved = receiver(AddressRoutes.addReceiver(server, "demo", "Han Mei", 3, 31, 311));
        // This gives the checkout the form's answer directly: request 60234, result 10003, with
        // the saved receiver as the extra.
        order.onActivityResult(60234, 10003, new Intent().putExtra("ReceiverInfo", saved));
        assertEquals(View.GONE, order.findViewById(R.id.order_cart_no_receiver).getVisibility());
        waitFor("the address to be the checkout's", new Condition() {
            public boolean met() {
                // The wait holds until the server has made the new address the default and the
                // checkout's own cart data carries it.
                return AddressRoutes.receivers("demo").get(0).optBoolean("isDefault")
                        && WeShopOrderCartView.getCartData((WeShopOrderCartView) screen(order)).address != null;
            }
        });
        order.findViewById(R.id.order_cart_submit).performClick();
        assertEquals(WeShopPayActivity.class.getName(), next(order).getComponent().getClassName());
    }

    @Test
    public void aSubmitOutOfTheServersReachSaysTheRequestFailed() throws Exception {
        BaseActivity order = openCheckout()[1];
        server.setDown(true);
        try {
            order.findViewById(R.id.order_cart_submit).performClick();
            // With the server down, the generic request-error text is shown instead of a server
            // message.
            assertEquals(order.getString(R.string.e_request_error_hit), message());
        } finally {
            server.setDown(false);
        }
    }

    @Test
    public void aRefusedCheckoutShowsTheServersMessage() throws Exception {
        BaseActivity order = openCheckout()[1];
        // Expired checkouts make the server refuse the submit, and its own message is shown.
        OrderRoutes.expireCheckouts();
        order.findViewById(R.id.order_cart_submit).performClick();
        assertEquals("This checkout is out of date; open the cart again.", message());
    }
}
