/*
 * Pays orders through WeShopPayActivity and through PaylistActivity. openPay places an order on
 * the server and builds a type 273 pay action for it, with one sub-action per server "payTypes"
 * entry. It runs that action from the cart screen and builds the pay screen from the intent that
 * starts, keeping the controller so tests can pause and resume it. PaySubmitter.resultStatus set
 * to "6001" gives the unpaid error, and "9000" leads on to the finish screen.
 * PayValidator.installRequested records a plug-in install request, and unpaid() resets both after
 * each test. Fetching WebPay.aspx for the order's tid marks it paid on the server.
 */
package cn.zhui.client2910072;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.hxcr.umspay.activity.Initialize;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import cn.zhui.client2910072.component.AlertDialogActivity;
import standin.OrderRoutes;
import unnamed.ActionItem;
import unnamed.PaySubmitter;
import unnamed.PayValidator;

/** Paying an order. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends BuyingTest {
    /**
     * The controller is kept because the web-payment tests pause and resume the screen, as coming
     * back from the pay page would.
     */
    ActivityController<WeShopPayActivity> controller;
    /**
     * tid is set by openPay and used to build the WebPay.aspx address that marks the order paid.
     */
    long tid;

    @After
    public void unpaid() {
        // Each test starts unpaid and with no install requested, whatever the test before left.
        PaySubmitter.resultStatus = "6001";
        PayValidator.installRequested = false;
    }

    /** Places an order and opens its pay screen from the home, as a server-sent pay action does. */
    WeShopPayActivity openPay() throws Exception {
        tid = OrderRoutes.placeOrder(server, "demo", 11, 1);
        // The action's parameter names the order as "TID=<id>", which the pay screen passes on to
        // the server.
        ActionItem pay = action(273, "Pay", "TID=" + tid);
        JSONArray types = server.data.getJSONArray("payTypes");
        for (int i = 0; i < types.length(); i++) {
            // Each server pay type becomes a sub-action with that type and title and an empty
            // parameter, in server order, which gives the row order below.
            pay.payTypeList.add(action(types.getJSONObject(i).getInt("type"), types.getJSONObject(i).getString("title"), ""));
        }
        // Pay actions come in a screen's list (the order list); the cart's screen stands for it.
        BaseActivity screen = openFromHome(CartTest.CART);
        unnamed.ActionHelper.open(screen, pay, null);
        // The intent the cart screen started is used, so the pay screen gets exactly the extras
        // the action produced.
        controller = Robolectric.buildActivity(WeShopPayActivity.class, next(screen)).setup();
        return controller.get();
    }

    static void pick(WeShopPayActivity activity, int row) {
        ListView list = (ListView) activity.findViewById(R.id.pay_list);
        // A row is clicked through the view its adapter builds, so no layout pass is needed.
        list.getAdapter().getView(row, null, list).performClick();
    }

    static Intent finishScreen(WeShopPayActivity activity) throws Exception {
        Intent finish = next(activity);
        // Every route that leaves the pay screen starts a finish screen of type 200003; the intent
        // is returned for its extras.
        assertEquals(200003, ((ActionItem) finish.getSerializableExtra("ActionItem")).type);
        return finish;
    }

    @Test
    public void thePayScreenListsItsMethodsAndTheSdkAnswersUnpaidUntilPaid() throws Exception {
        WeShopPayActivity activity = openPay();
        ListView list = (ListView) activity.findViewById(R.id.pay_list);
        // Five rows, of which these tests use row 0 (Alipay), 1 (needs a plug-in), 2 (web page)
        // and 4 (UMS plug-in).
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Alipay", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.pay_method_label)).getText());
        pick(activity, 0);
        // With status "6001" the screen shows the unpaid error and stays open for another try.
        assertEquals(activity.getString(R.string.alpay_error_6001), shadowOf((AlertDialog) dialog()).getMessage().toString());
        ShadowDialog.getLatestDialog().dismiss();
        PaySubmitter.resultStatus = "9000";
        pick(activity, 0);
        Intent finish = finishScreen(activity);
        assertTrue(finish.getBooleanExtra("buyok", false));
        // After a paid result the screen returns 60235 and finishes.
        assertEquals(60235, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unionPayWithoutItsPluginAsksToInstallIt() throws Exception {
        WeShopPayActivity activity = openPay();
        pick(activity, 1);
        AlertDialog prompt = (AlertDialog) dialog();
        assertEquals(activity.getString(R.string.pay_plugin_missing), shadowOf(prompt).getMessage().toString());
        // Accepting the prompt asks for the plug-in install, which sets installRequested
        // asynchronously, hence the wait.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the plug-in's install", new Condition() {
            public boolean met() {
                return PayValidator.installRequested;
            }
        });
    }

    @Test
    public void aWebPaymentIsCheckedWithTheServer() throws Exception {
        WeShopPayActivity activity = openPay();
        pick(activity, 2);
        waitFor("the pay page to open", new Condition() {
            public boolean met() {
                // Each poll pauses and resumes the screen, as returning from the pay page would.
                // The poll stops once a non-loading alert is showing.
                controller.pause().resume();
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                        && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
            }
        });
        // The pay page opens in the app's web view (type 10).
        assertEquals(10, ((ActionItem) next(activity).getSerializableExtra("ActionItem")).type);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Answering yes before anything was paid makes the server recheck report not paid, shown
        // as a toast.
        waitFor("the unpaid notice", new Condition() {
            public boolean met() {
                return activity().getString(R.string.pay_not_paid).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        pick(activity, 2);
        waitFor("the pay page to open again", new Condition() {
            public boolean met() {
                // On the second pick the wait holds until the loading dialog has closed, before
                // the next started intent is read.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        assertEquals(10, ((ActionItem) next(activity).getSerializableExtra("ActionItem")).type);
        // Fetching the page marks the order paid on the server. The stream is only opened and
        // closed.
        new URL(unnamed.ServerConfig.getBaseUrl(activity, "") + "/weshop/pay/WebPay.aspx?TID=" + tid).openStream().close();
        // Resuming brings up the question again, and this time the recheck finds the order paid.
        controller.pause().resume();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(finishScreen(activity).getBooleanExtra("buyok", false));
    }

    WeShopPayActivity activity() {
        return controller.get();
    }

    static boolean loadingShows() {
        // Every dialog shown in the test is scanned, because an older ProgressDialog can still be
        // open behind a newer dialog.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof android.app.ProgressDialog && shown.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aPayOrderOutOfTheServersReachClosesTheLoadingAndSaysSo() throws Exception {
        WeShopPayActivity activity = openPay();
        server.setDown(true);
        try {
            // The request fails with the server down, so a failure toast shows; the loading dialog
            // is checked after the server is back up.
            pick(activity, 2);
            waitFor("the failure notice", new Condition() {
                public boolean met() {
                    return activity().getString(R.string.pay_failed).equals(ShadowToast.getTextOfLatestToast());
                }
            });
        } finally {
            server.setDown(false);
        }
        assertFalse(loadingShows());
    }

    @Test
    public void theMissingUmsPluginDownloadsFromTheServerAndInstalls() throws Exception {
        final WeShopPayActivity activity = openPay();
        pick(activity, 4);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = next(activity);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The plug-in is downloaded from the server and handed to the installer as an APK. The
        // download dialog ends at full progress (100).
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(100, WeShopPayActivity.getDownloadDialog(activity).getProgress());
    }

    @Test
    public void leavingWithoutPayingOpensTheFinishScreenWhichLeadsHome() throws Exception {
        WeShopPayActivity activity = openPay();
        // Back asks whether to leave; accepting opens the finish screen marked not bought and
        // returns result 1.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent intent = finishScreen(activity);
        assertFalse(intent.getBooleanExtra("buyok", true));
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        BaseActivity finish = (BaseActivity) start(intent, BaseActivity.class);
        assertEquals(finish.getString(R.string.finish_not_paid),
                ((TextView) finish.findViewById(R.id.finish_status)).getText().toString());
        finish.findViewById(R.id.finish_home).performClick();
        Intent home = next(finish);
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        // Home from the finish screen brings back the existing home and clears the screens above
        // it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        finish.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back on the finish screen also ends it with result 1.
        assertEquals(1, shadowOf(finish).getResultCode());
    }

    /** The next screen of class type that from starts for a result, once started. */
    static ShadowActivity.IntentForResult startedForResult(final Activity from, final Class<?> type) throws Exception {
        // Each poll removes one started-for-result intent, so any of another class are dropped
        // until one of the wanted class appears.
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(type.getSimpleName(), new Condition() {
            public boolean met() {
                started[0] = shadowOf(from).getNextStartedActivityForResult();
                return started[0] != null && started[0].intent.getComponent().getClassName().equals(type.getName());
            }
        });
        return started[0];
    }

    @Test
    public void anUnpaidOrdersPayActionPaysItsTextForTheOrderList() throws Exception {
        // A stored login is needed for the order list to load this account's orders.
        RuntimeLogin.store();
        BaseActivity orders = ShopAccountTest.orderList();
        ListView list = (ListView) orders.findViewById(R.id.wsmyorder_list);
        TextView pay = (TextView) list.getChildAt(0).findViewById(R.id.wsmyorder_groupitem_action_first);
        assertEquals("Pay", pay.getText().toString());
        pay.performClick();
        ShadowActivity.IntentForResult open = startedForResult(orders, PaylistActivity.class);
        // The order list asks for payment with request code 60234 and passes the order as
        // "out_trade_no=…&total_fee=…".
        assertEquals(60234, open.requestCode);
        assertEquals("out_trade_no=1005&total_fee=30.00", open.intent.getStringExtra("OrderInfo"));
        PaylistActivity unpaid = Robolectric.buildActivity(PaylistActivity.class, open.intent).setup().get();
        // PaylistActivity pays as soon as it is set up, so the unpaid error is already showing
        // here.
        assertEquals(unpaid.getString(R.string.alpay_error_6001), shadowOf((AlertDialog) dialog()).getMessage().toString());
        PaySubmitter.resultStatus = "9000";
        // A second instance, built with the paid status, finishes by itself and returns RESULT_OK.
        final PaylistActivity paid = Robolectric.buildActivity(PaylistActivity.class, open.intent).setup().get();
        waitFor("the paid screen to close", new Condition() {
            public boolean met() {
                return paid.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
    }

    @Test
    public void theUmsPluginsReturnShowsTheServersAnswerAndItsNextAction() throws Exception {
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = "com.hxcr.umspay";
        // Registering a package named "com.hxcr.umspay" makes the plug-in count as installed, so
        // row 4 starts its Initialize screen instead of offering a download.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(plugin);
        final WeShopPayActivity activity = openPay();
        pick(activity, 4);
        Intent started = startedForResult(activity, Initialize.class).intent;
        // The loading dialog is closed once the plug-in has been started.
        assertFalse(loadingShows());
        // Back unpaid: the server's return code shows.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        waitFor("the return code", new Condition() {
            public boolean met() throws Exception {
                // String.valueOf keeps the check from failing while the message is still null.
                return "UNPAID".equals(String.valueOf(shadowOf((AlertDialog) dialog()).getMessage()));
            }
        });
        // Paid meanwhile, as the bank tells the server: the answer and its next action show.
        new URL(unnamed.ServerConfig.getBaseUrl(activity, "") + "/weshop/pay/WebPay.aspx?TID=" + tid).openStream().close();
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
        // The paid answer comes as an AlertDialogActivity, which is built from its intent so its
        // dialog can be read.
        AlertDialogActivity shown = Robolectric.buildActivity(AlertDialogActivity.class,
                startedForResult(activity, AlertDialogActivity.class).intent).setup().get();
        AlertDialog alert = (AlertDialog) dialog();
        assertEquals("Your payment has arrived.", shadowOf(alert).getMessage().toString());
        assertEquals("View orders", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's button runs the server's next action, which opens the order list.
        assertEquals(unnamed.ActionHelper.TYPE_ORDER_LIST, ((ActionItem) next(shown).getSerializableExtra("ActionItem")).type);
    }
}
