/*
 * Drives the cart screen the way the app reaches it: openCart runs the cart action from the home
 * screen and waits until the list has an adapter, and each test then checks the rows and total,
 * the empty view, or the retry dialog that a failed reload brings up. Failures come from swapping
 * ServerConfig.token or taking the shared test server down. Both reload tests put the token or the
 * server back before clicking retry, so the second load can succeed.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.OrderRoutes;

/** The cart and checking it out. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends BuyingTest {
    static final unnamed.ActionItem CART = action(271, "Cart", "");

    /**
     * Waiting for a non-null adapter means the first load has answered, so callers can read counts
     * and totals straight away.
     */
    static BaseActivity openCart() throws Exception {
        final BaseActivity cart = openFromHome(CART);
        waitFor("the cart rows", new Condition() {
            public boolean met() {
                ListView list = (ListView) cart.findViewById(R.id.cart_list);
                return list.getAdapter() != null;
            }
        });
        return cart;
    }

    @Test
    public void cartShowsItsShopsGoodsAndTotal() throws Exception {
        BaseActivity cart = openCart();
        ListView list = (ListView) cart.findViewById(R.id.cart_list);
        // Four rows and a total of 84.00 are what the demo cart holds as the test data stands;
        // both change if that data changes.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("84.00", ((TextView) cart.findViewById(R.id.cart_total)).getText().toString());
    }

    @Test
    public void emptyCartShowsTheEmptyView() throws Exception {
        // The cart is emptied before the screen opens, so the very first load finds no goods.
        OrderRoutes.emptyCart("demo");
        final BaseActivity cart = openFromHome(CART);
        waitFor("the empty view", new Condition() {
            public boolean met() {
                return cart.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, cart.findViewById(R.id.cart_view).getVisibility());
    }

    @Test
    public void leavingEditModeReloadsAndAFailedLoadOffersRetry() throws Exception {
        final BaseActivity cart = openCart();
        cart.findViewById(R.id.cart_edit).performClick();
        // With an expired token, the reload that this result starts fails, and that failure is
        // what brings up the retry dialog.
        unnamed.ServerConfig.token = "expired";
        cart.onActivityResult(60234, 0, null);
        AlertDialog retry = (AlertDialog) dialog();
        // The token is put back and the cart emptied before retry is clicked, so the second load
        // succeeds and the empty view shows it apart from the first.
        unnamed.ServerConfig.token = "demo-token";
        OrderRoutes.emptyCart("demo");
        retry.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertFalse(((unnamed.CartListAdapter) ((ListView) cart.findViewById(R.id.cart_list)).getAdapter()) == null);
        waitFor("the reloaded, empty cart", new Condition() {
            public boolean met() {
                return cart.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void aReloadOutOfTheServersReachOffersRetry() throws Exception {
        final BaseActivity cart = openCart();
        // The finally puts the server back up even if no dialog shows, so neither the retry nor
        // later tests run with it down.
        server.setDown(true);
        AlertDialog retry;
        try {
            cart.onActivityResult(60123, 10009, null);
            retry = (AlertDialog) dialog();
        } finally {
            server.setDown(false);
        }
        // Retry runs only after the server is back, so the loading view going away marks a
        // finished load.
        retry.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        waitFor("the reloaded cart", new Condition() {
            public boolean met() {
                return cart.findViewById(R.id.cart_loading_view).getVisibility() == View.GONE;
            }
        });
    }
}
