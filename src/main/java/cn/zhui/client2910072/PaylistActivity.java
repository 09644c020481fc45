/*
 * Starts a payment as soon as the screen opens. onCreate wraps the result code and the order text,
 * shows a progress dialog and submits the order with a PayResultHandler; if submit returns false,
 * it closes the dialog and shows a failure alert instead.
 */
package cn.zhui.client2910072;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import unnamed.NetUtil;
import unnamed.PayConfig;
import unnamed.PayDialogDismissListener;
import unnamed.PayOrder;
import unnamed.PayResultHandler;
import unnamed.PaySubmitter;

/**
 * Pays the order text it is given ("OrderInfo") through the pay SDK and reports back with
 * "ResultOk" once paid.
 */
public class PaylistActivity extends Activity {
    public PayConfig payConfig;
    private PayOrder payOrder;
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the caller sends no "ResultOk" extra, Activity.RESULT_OK is used.
        payConfig = new PayConfig(getIntent().getIntExtra("ResultOk", RESULT_OK));
        payOrder = new PayOrder(getIntent().getStringExtra("OrderInfo"));
        loading = NetUtil.showProgress(this, null, getString(R.string.pay_loading), false);
        if (!new PaySubmitter().submit(payOrder.orderInfo, new PayResultHandler(this), 1, this)) {
            dismissLoading();
            new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.pay_failed)
                    .setPositiveButton(R.string.ok, new PayDialogDismissListener(this)).show();
        }
    }

    public void dismissLoading() {
        // Needs onCreate to have run first; before that, loading is null.
        loading.dismiss();
    }

    public static PayOrder getPayOrder(PaylistActivity a) {
        return a.payOrder;
    }
}
