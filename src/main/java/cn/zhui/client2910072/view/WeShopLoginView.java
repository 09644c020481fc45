/*
 * Inflates the phone log-in layout and wires its four buttons to listener objects, each given this
 * view. The listeners reach the activity, the two text fields, the send-code button and a
 * main-thread handler through the static accessors. Because the handler is bound to the main
 * looper, work posted to it from a background thread can update these views.
 */
package cn.zhui.client2910072.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.PhoneLoginClickListener;
import unnamed.OrderListClickListener;
import unnamed.SendCodeClickListener;
import unnamed.ShippingListClickListener;

/**
 * The shop's log-in by phone: a code is sent to the phone and logs its user in.
 */
public class WeShopLoginView extends RelativeLayout {
    private final BaseActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EditText phoneEdit;
    private final EditText codeEdit;
    private final Button sendCodeButton;

    public WeShopLoginView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        // Inflating into this view must come before the findViewById calls, which look the fields
        // up among its new children.
        inflate(activity, R.layout.wsshop_login, this);
        phoneEdit = (EditText) findViewById(R.id.wslogin_phone);
        codeEdit = (EditText) findViewById(R.id.wslogin_code);
        sendCodeButton = (Button) findViewById(R.id.wslogin_send_code);
        // Each listener gets this view rather than the fields, and reads what it needs through the
        // getters below.
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        findViewById(R.id.wslogin_submit).setOnClickListener(new PhoneLoginClickListener(this));
        findViewById(R.id.wslogin_order_list).setOnClickListener(new OrderListClickListener(this));
        findViewById(R.id.wslogin_shipping_list).setOnClickListener(new ShippingListClickListener(this));
    }

    public static BaseActivity getActivity(WeShopLoginView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopLoginView v) {
        return v.handler;
    }

    public static EditText getPhoneEdit(WeShopLoginView v) {
        return v.phoneEdit;
    }

    public static EditText getCodeEdit(WeShopLoginView v) {
        return v.codeEdit;
    }

    public static Button getSendCodeButton(WeShopLoginView v) {
        return v.sendCodeButton;
    }

    /**
     * Looked up from the activity on each call; it is not cached.
     */
    public static InputMethodManager getInputMethodManager(WeShopLoginView v) {
        return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Shows message as a short toast on activity; v is not read.
     */
    public static void showMessage(WeShopLoginView v, BaseActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
