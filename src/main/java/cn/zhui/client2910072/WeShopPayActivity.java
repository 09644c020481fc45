/*
 * Lets the user pay one order or a cart's orders by picking a pay method from a list built from
 * the launching intent's "PayTypeList". Intent extras fill in the order ids, the receiver and the
 * code handed on to the paid confirmation. The fields stay private, and code outside the class
 * reaches them through the static accessors. Two return paths meet here: a return from a web
 * payment, flagged by payLaunched, makes onResume ask the user, while a return from the UMS
 * plug-in under request 0 shows the server's answer. Download progress reaches the screen as
 * messages to a handler on the main looper.
 */
package cn.zhui.client2910072;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ConfirmExitListener;
import unnamed.PayCallbackHost;
import unnamed.PayHost;
import unnamed.DismissListener;
import unnamed.DownloadConfirmListener;
import unnamed.PayConfirmListener;
import unnamed.PayMethod;
import unnamed.PayMethodAdapter;
import unnamed.PayOrderResponse;
import unnamed.WeShopPayResultHandler;
import unnamed.ProgressHandler;

/**
 * Paying one order (TID) or a cart's orders (TIDs): the user picks a pay method.
 */
public class WeShopPayActivity extends Activity {
    /** The pay methods offered. */
    public ArrayList payMethods = new ArrayList();
    /** Where the pay plug-in is downloaded to. */
    public String downloadDir;
    /** Bytes of the plug-in downloaded so far, of total. */
    public int downloaded;
    /**
     * Total size of the plug-in, the figure that downloaded counts up to.
     */
    public int total;
    private long orderId;
    private String orderIds;
    private long toUid;
    private int requestCode;
    private PayOrderResponse payResponse;
    /**
     * Set through setPayLaunched; onResume reads it and clears it, so the paid question comes up
     * once for each launch.
     */
    private boolean payLaunched;
    private ProgressDialog loadingDialog;
    private ProgressDialog downloadDialog;
    private WeShopPayResultHandler handler;
    private ProgressHandler progressHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weshop_pay);
        handler = new WeShopPayResultHandler(this);
        // Bound to the main looper, so download messages sent from another thread are handled on
        // the UI thread.
        progressHandler = new ProgressHandler(this, Looper.getMainLooper());
        // The plug-in is saved under the app's own cache directory.
        downloadDir = getCacheDir().getPath();
        Intent intent = getIntent();
        // A missing "TID" or "toUID" reads as 0 and a missing "TIDs" as null; both order ids are
        // passed on to showPayResult.
        orderId = intent.getLongExtra("TID", 0);
        orderIds = intent.getStringExtra("TIDs");
        toUid = intent.getLongExtra("toUID", 0);
        // The "ResultCode" extra becomes the code given to PayConfirmListener when the user says
        // the web payment is done.
        requestCode = intent.getIntExtra("ResultCode", 0);
        ArrayList types = (ArrayList) intent.getSerializableExtra("PayTypeList");
        // A missing list leaves payMethods empty, so the pay list shows no rows; the null check
        // runs before each size read.
        for (int i = 0; types != null && i < types.size(); i++) {
            ActionItem type = (ActionItem) types.get(i);
            payMethods.add(new PayMethod(this, type.title, type.type));
        }
        ((ListView) findViewById(R.id.pay_list)).setAdapter(new PayMethodAdapter(this, this));
    }

    /** Back from a web payment: asks whether it is paid, which the server then checks. */
    @Override
    protected void onResume() {
        super.onResume();
        if (payLaunched) {
            // Cleared before the dialog is built, so a later resume with no new launch asks
            // nothing.
            payLaunched = false;
            new AlertDialog.Builder(this).setTitle(R.string.dialog_title).setMessage(R.string.pay_confirm_paid)
                    .setPositiveButton(R.string.pay_paid, new PayConfirmListener(this, requestCode))
                    .setNegativeButton(R.string.pay_cancel, new DismissListener(this)).show();
        }
    }

    /** Back from the UMS pay plug-in (request 0): the server's answer about the payment shows here. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code passes through with no action here.
        if (requestCode == 0) {
            new PayCallbackHost(this).showPayResult(orderId, orderIds);
        }
    }

    /** Back asks whether to leave without paying. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the screen stays until the user confirms leaving; any
        // other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this).setTitle(R.string.dialog_title).setMessage(R.string.pay_leave)
                    .setPositiveButton(R.string.pay_leave_ok, new ConfirmExitListener(new PayHost(this)))
                    .setNegativeButton(R.string.pay_cancel, new DismissListener(this)).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void dismissLoading() {
        // Does nothing until a dialog has been set through setLoadingDialog, so it may be called
        // before any loading was shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** Asks to download the UMS pay plug-in. */
    public void promptUmsPayInstall() {
        // The loading dialog is closed first so the question is not hidden behind it.
        dismissLoading();
        new AlertDialog.Builder(this).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title)
                .setMessage(R.string.pay_ums_missing)
                .setPositiveButton(R.string.pay_install, new DownloadConfirmListener(this))
                .setNegativeButton(R.string.pay_cancel, new DismissListener(this)).show();
    }

    /**
     * Static accessors over the private fields for code outside the class; each one reads or
     * writes a single field and does nothing else.
     */
    public static WeShopPayResultHandler getHandler(WeShopPayActivity a) { return a.handler; }
    public static long getOrderId(WeShopPayActivity a) { return a.orderId; }
    public static String getOrderIds(WeShopPayActivity a) { return a.orderIds; }
    public static long getToUid(WeShopPayActivity a) { return a.toUid; }
    public static int getRequestCode(WeShopPayActivity a) { return a.requestCode; }
    public static PayOrderResponse getPayResponse(WeShopPayActivity a) { return a.payResponse; }
    public static void setPayResponse(WeShopPayActivity a, PayOrderResponse r) { a.payResponse = r; }
    public static void setPayLaunched(WeShopPayActivity a, boolean launched) { a.payLaunched = launched; }
    public static void setLoadingDialog(WeShopPayActivity a, ProgressDialog d) { a.loadingDialog = d; }
    public static ProgressDialog getDownloadDialog(WeShopPayActivity a) { return a.downloadDialog; }
    public static void setDownloadDialog(WeShopPayActivity a, ProgressDialog d) { a.downloadDialog = d; }

    /**
     * Only shows a dialog with an empty title and does not keep it, so dismissLoading can close it
     * only once it has been stored through setLoadingDialog.
     */
    public static ProgressDialog showLoading(WeShopPayActivity a, Context ctx, String message) {
        return ProgressDialog.show(ctx, "", message);
    }

    public static void sendDownloadMessage(WeShopPayActivity a, int what) {
        // Queues an empty message on the main-looper handler, so a download thread can report
        // progress without touching views itself.
        a.progressHandler.sendEmptyMessage(what);
    }

    public static boolean isUmsPayInstalled(WeShopPayActivity a) {
        try {
            // getPackageInfo throws when the package is not installed; that exception, or any
            // other, gives false.
            a.getPackageManager().getPackageInfo("com.hxcr.umspay", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Opens the package installer on the downloaded plug-in. */
    public static void installApk(WeShopPayActivity a, String path) {
        // ACTION_VIEW with the APK MIME type hands the file at path to the system package
        // installer.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        a.startActivity(intent);
    }
}
