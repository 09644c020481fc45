/*
 * Inflates the checkout layout, which bind then fills from the cart result. It shows either the
 * receiver lines or, with no receiver, only the no-receiver text; then one row per shop group with
 * a comment box, and the total. Each comment box writes into its own CartComment as the user
 * types, so comments holds the current text, one entry per group in group order. The three click
 * listeners and the activity result listener get this view and reach the cart data, cartParams,
 * the receiver and address ids and the text views through the static accessors.
 */
package cn.zhui.client2910072.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.CartAddressClickListener;
import unnamed.CartCheckoutClickListener;
import unnamed.CartComment;
import unnamed.CartGroup;
import unnamed.CartPaymentClickListener;
import unnamed.LoadingDialog;
import unnamed.OrderCartActivityResultListener;
import unnamed.OrderCartResult;

/**
 * Checking out the cart: the receiver, one comment per shop, and submitting the orders.
 */
public class WeShopOrderCartView extends LinearLayout {
    /** The comment to each shop of the cart. */
    public ArrayList comments = new ArrayList();
    private BaseActivity activity;
    private OrderCartResult cartData;
    /**
     * Starts as the result's cartParams. appendCartParams adds to the end, so it grows with each
     * call until bind resets it.
     */
    private String cartParams;
    /**
     * Both ids start as the receiver's id, and the setters can change them apart; both stay 0 when
     * the cart has no receiver.
     */
    private long receiverId;
    private int addressId;
    private LoadingDialog loadingDialog;
    private TextView receiverNameView;
    private TextView receiverAddressView;
    private TextView noReceiverView;

    public WeShopOrderCartView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_order_cart, this);
        receiverNameView = (TextView) findViewById(R.id.order_cart_receiver_name);
        receiverAddressView = (TextView) findViewById(R.id.order_cart_receiver_address);
        noReceiverView = (TextView) findViewById(R.id.order_cart_no_receiver);
    }

    /** Shows the checkout data on activity. */
    public void bind(BaseActivity activity, OrderCartResult data) {
        this.activity = activity;
        cartData = data;
        cartParams = data.cartParams;
        loadingDialog = LoadingDialog.create(activity);
        // Replaces the activity's result listener; the second argument is null here.
        activity.activityResultListener = new OrderCartActivityResultListener(this, null);
        // With a receiver, the name line reads the label, a space, the name, two spaces and the
        // mobile number, and the no-receiver text is hidden. Without one, only that text stays
        // visible.
        if (data.receiver != null) {
            receiverId = data.receiver.id;
            addressId = data.receiver.id;
            receiverNameView.setText(activity.getString(R.string.order_cart_receiver) + " " + data.receiver.receiverName
                    + "  " + data.receiver.mobileNumber);
            receiverAddressView.setText(data.receiver.address);
            noReceiverView.setVisibility(GONE);
        } else {
            receiverNameView.setVisibility(GONE);
            receiverAddressView.setVisibility(GONE);
        }
        // Rows are appended, not replaced, so calling bind twice adds a second set of rows and
        // comments.
        LinearLayout shops = (LinearLayout) findViewById(R.id.order_cart_shops);
        for (int i = 0; i < data.groups.size(); i++) {
            CartGroup group = (CartGroup) data.groups.get(i);
            View row = LayoutInflater.from(activity).inflate(R.layout.weshop_order_cart_shop, null);
            ((TextView) row.findViewById(R.id.order_cart_shop_name)).setText(group.shopName);
            // One CartComment per group, keyed by shopId, is added before the text listener, so
            // the list holds it even if nothing is typed.
            final CartComment comment = new CartComment(group.shopId);
            comments.add(comment);
            ((EditText) row.findViewById(R.id.order_cart_comment)).addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Stores the full text after each edit; an emptied box leaves an empty string, not
                // null.
                public void afterTextChanged(Editable s) {
                    comment.text = s.toString();
                }
            });
            shops.addView(row);
        }
        ((TextView) findViewById(R.id.order_cart_total)).setText(data.total);
        findViewById(R.id.order_cart_receiver).setOnClickListener(new CartPaymentClickListener(this));
        findViewById(R.id.order_cart_addresses).setOnClickListener(new CartAddressClickListener(this));
        findViewById(R.id.order_cart_submit).setOnClickListener(new CartCheckoutClickListener(this));
    }

    public static BaseActivity getActivity(WeShopOrderCartView v) { return v.activity; }
    public static OrderCartResult getCartData(WeShopOrderCartView v) { return v.cartData; }
    /**
     * Read from the cart result, so it is valid only after bind.
     */
    public static String getCartId(WeShopOrderCartView v) { return v.cartData.cartId; }
    public static String getCartParams(WeShopOrderCartView v) { return v.cartParams; }
    public static void appendCartParams(WeShopOrderCartView v, String params) { v.cartParams += params; }
    public static String getCartOptions(WeShopOrderCartView v) { return v.cartData.cartOptions; }
    public static long getReceiverId(WeShopOrderCartView v) { return v.receiverId; }
    public static void setReceiverId(WeShopOrderCartView v, long id) { v.receiverId = id; }
    public static int getAddressId(WeShopOrderCartView v) { return v.addressId; }
    public static void setAddressId(WeShopOrderCartView v, int id) { v.addressId = id; }
    /**
     * Returns the view itself.
     */
    public static View getHandlerView(WeShopOrderCartView v) { return v; }
    public static LoadingDialog getLoadingDialog(WeShopOrderCartView v) { return v.loadingDialog; }
    public static TextView getNoReceiverView(WeShopOrderCartView v) { return v.noReceiverView; }
    public static TextView getReceiverAddressView(WeShopOrderCartView v) { return v.receiverAddressView; }
    public static TextView getReceiverNameView(WeShopOrderCartView v) { return v.receiverNameView; }

    /** Shows message in a dialog. */
    public static void showMessage(WeShopOrderCartView v, BaseActivity activity, String message) {
        // The OK button only closes the dialog; v is not read.
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title)
                .setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
