/*
 * Shows a single-item order in an inflated layout and works out its total as price times buy
 * count, minus discount, plus freight. bind fills the goods, receiver, freight and discount texts
 * from an OrderResult, computes the total through onAmountChanged and attaches the click
 * listeners. It must run before any accessor that reads activity or orderInfo. Fields such as
 * receiverId, areaId, pendingCount, countChanged and buyComment hold per-order state that other
 * classes read and write only through the static get and set methods.
 */
package cn.zhui.client2910072.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.BuyCountClickListener;
import unnamed.DialogDismissListener;
import unnamed.LoadingDialog;
import unnamed.OrderGoods;
import unnamed.OrderResult;
import unnamed.OrderSubmitButtonClickListener;
import unnamed.OrderSubmitClickListener;
import unnamed.ReceiverSelectResultListener;
import unnamed.SubmitOrderClickListener;
import unnamed.SubmitResponse;

/**
 * Buying one item now: goods, count, receiver, freight, discount, total and the buyer's comment.
 */
public class WeShopOrderSubmitView extends LinearLayout {
    private BaseActivity activity;
    private OrderResult orderInfo;
    private SubmitResponse submitResponse;
    /**
     * new Handler() attaches to the looper of the thread that builds the view, normally the UI
     * thread, so work posted through getHandler runs there.
     */
    private Handler handler = new Handler();
    private LoadingDialog progressDialog;
    private Dialog countDialog;
    private int pendingCount;
    private boolean countChanged;
    /**
     * Copied from the order's receiver address in bind. It stays 0 when the order has none, until
     * setReceiverId changes it.
     */
    private long receiverId;
    private int areaId;
    private double freight;
    private double discount;
    /**
     * A derived value that only stays in step if onAmountChanged is called after freight, discount
     * or the goods count change.
     */
    private double totalPrice;
    /**
     * Starts empty rather than null, so getBuyComment returns a string even if no comment was ever
     * set.
     */
    private String buyComment = "";

    /**
     * Inflating here means findViewById works as soon as the view exists, but activity and
     * orderInfo stay null until bind.
     */
    public WeShopOrderSubmitView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_order_submit, this);
    }

    /** Shows order on activity. */
    public void bind(BaseActivity activity, OrderResult order) {
        this.activity = activity;
        orderInfo = order;
        // A fresh loading dialog is made on each bind, tied to this activity.
        progressDialog = LoadingDialog.create(activity);
        // Assigning the activity's single activityResultListener field replaces whatever listener
        // was there, so results the activity receives from now on go to this view's listener.
        activity.activityResultListener = new ReceiverSelectResultListener(this);
        ((TextView) findViewById(R.id.submit_goods_title)).setText(order.goods.title);
        ((TextView) findViewById(R.id.submit_goods_price)).setText(getPricePrefix(this) + order.goods.price.amount);
        // Prefixing "" turns the int count into text. TextView.setText(int) would instead look the
        // number up as a string resource id.
        getBuyCountText(this).setText("" + order.goods.buyCount);
        if (order.receiverAddress != null) {
            receiverId = order.receiverAddress.id;
            areaId = order.receiverAddress.districtId;
            getReceiverNameText(this).setText(order.receiverAddress.receiverName);
            getReceiverPhoneText(this).setText(order.receiverAddress.phoneNumber);
            getReceiverAddressText(this).setText(order.receiverAddress.address);
            getNoReceiverText(this).setVisibility(GONE);
        } else {
            getReceiverNameText(this).setVisibility(GONE);
            getReceiverPhoneText(this).setVisibility(GONE);
            getReceiverAddressText(this).setVisibility(GONE);
        }
        // An empty amount counts as 0. Any other text must parse as a double, e.g. "12.5" gives
        // 12.5; otherwise a NumberFormatException leaves bind unfinished.
        freight = order.freight.amount.equals("") ? 0 : Double.parseDouble(order.freight.amount);
        discount = order.discount.amount.equals("") ? 0 : Double.parseDouble(order.discount.amount);
        ((TextView) findViewById(R.id.submit_freight)).setText(getPricePrefix(this) + String.format("%.2f", freight));
        ((TextView) findViewById(R.id.submit_discount)).setText(getPricePrefix(this) + String.format("%.2f", discount));
        // onAmountChanged ignores its second argument and recomputes totalPrice from the fields,
        // so this call must follow the freight and discount parsing. For example, price "10.00",
        // count 3, discount 5 and freight 8 give 30 − 5 + 8 = 33, shown as "33.00".
        onAmountChanged(this, 0);
        getTotalPriceText(this).setText(getPricePrefix(this) + String.format("%.2f", totalPrice));
        // Listeners are attached last, after every field they may read has been set.
        getBuyCountText(this).setOnClickListener(new BuyCountClickListener(this));
        getReceiverLayout(this).setOnClickListener(new SubmitOrderClickListener(this));
        findViewById(R.id.submit_address_action).setOnClickListener(new OrderSubmitClickListener(this));
        findViewById(R.id.submit_button).setOnClickListener(new OrderSubmitButtonClickListener(this));
    }

    /**
     * These static accessors give other classes access to private state. getGoods, getDeliver and
     * getPricePrefix dereference orderInfo or activity, so they fail before bind.
     */
    public static BaseActivity getActivity(WeShopOrderSubmitView v) { return v.activity; }
    public static OrderResult getOrderInfo(WeShopOrderSubmitView v) { return v.orderInfo; }
    public static OrderGoods getGoods(WeShopOrderSubmitView v) { return v.orderInfo.goods; }
    public static String getDeliver(WeShopOrderSubmitView v) { return v.orderInfo.deliver; }
    public static Handler getHandler(WeShopOrderSubmitView v) { return v.handler; }
    public static LoadingDialog getProgressDialog(WeShopOrderSubmitView v) { return v.progressDialog; }
    public static Dialog getCountDialog(WeShopOrderSubmitView v) { return v.countDialog; }
    public static void setCountDialog(WeShopOrderSubmitView v, Dialog dialog) { v.countDialog = dialog; }
    public static int getPendingCount(WeShopOrderSubmitView v) { return v.pendingCount; }
    public static void setPendingCount(WeShopOrderSubmitView v, int count) { v.pendingCount = count; }
    public static boolean isCountChanged(WeShopOrderSubmitView v) { return v.countChanged; }
    public static void setCountChanged(WeShopOrderSubmitView v, boolean changed) { v.countChanged = changed; }
    public static long getReceiverId(WeShopOrderSubmitView v) { return v.receiverId; }
    public static void setReceiverId(WeShopOrderSubmitView v, long id) { v.receiverId = id; }
    public static int getAreaId(WeShopOrderSubmitView v) { return v.areaId; }
    public static void setAreaId(WeShopOrderSubmitView v, int id) { v.areaId = id; }
    public static double getFreight(WeShopOrderSubmitView v) { return v.freight; }
    public static void setFreight(WeShopOrderSubmitView v, double amount) { v.freight = amount; }
    public static double getDiscount(WeShopOrderSubmitView v) { return v.discount; }
    public static void setDiscount(WeShopOrderSubmitView v, double amount) { v.discount = amount; }
    public static double getTotalPrice(WeShopOrderSubmitView v) { return v.totalPrice; }
    public static void setTotalPrice(WeShopOrderSubmitView v, double amount) { v.totalPrice = amount; }
    public static String getBuyComment(WeShopOrderSubmitView v) { return v.buyComment; }
    public static void setBuyComment(WeShopOrderSubmitView v, String comment) { v.buyComment = comment; }
    public static void setSubmitResponse(WeShopOrderSubmitView v, SubmitResponse response) { v.submitResponse = response; }
    public static String getPricePrefix(WeShopOrderSubmitView v) { return v.activity.getString(R.string.price_prefix); }
    /**
     * Each view getter calls findViewById again rather than caching, so it returns whatever view
     * the inflated layout currently holds.
     */
    public static EditText getCommentEdit(WeShopOrderSubmitView v) { return (EditText) v.findViewById(R.id.submit_comment); }
    public static TextView getBuyCountText(WeShopOrderSubmitView v) { return (TextView) v.findViewById(R.id.submit_buy_count); }
    public static TextView getTotalPriceText(WeShopOrderSubmitView v) { return (TextView) v.findViewById(R.id.submit_total); }
    public static View getReceiverLayout(WeShopOrderSubmitView v) { return v.findViewById(R.id.submit_receiver_layout); }
    public static TextView getReceiverNameText(WeShopOrderSubmitView v) { return (TextView) v.findViewById(R.id.submit_receiver_name); }
    public static TextView getReceiverPhoneText(WeShopOrderSubmitView v) { return (TextView) v.findViewById(R.id.submit_receiver_phone); }
    public static TextView getReceiverAddressText(WeShopOrderSubmitView v) { return (TextView) v.findViewById(R.id.submit_receiver_address); }
    public static TextView getNoReceiverText(WeShopOrderSubmitView v) { return (TextView) v.findViewById(R.id.submit_no_receiver); }

    /** Before freight or discount changes from old. */
    public static void onAmountChanging(WeShopOrderSubmitView v, double old) {
    }

    /** After freight or discount changed: the total is counted again. */
    public static void onAmountChanged(WeShopOrderSubmitView v, double amount) {
        // Reads the price text and goods.buyCount on every call, so a count change must be stored
        // in goods.buyCount before calling if the total is to reflect it. A price that does not
        // parse as a double throws here.
        v.totalPrice = Double.parseDouble(v.orderInfo.goods.price.amount) * v.orderInfo.goods.buyCount - v.discount + v.freight;
    }

    /** Shows message in a dialog. */
    public static void showMessage(WeShopOrderSubmitView v, BaseActivity activity, String message) {
        // The OK button's listener is a DialogDismissListener built with this view.
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title)
                .setMessage(message).setPositiveButton(R.string.ok, new DialogDismissListener(v)).show();
    }

    /** Shows message briefly. */
    public static void showToast(WeShopOrderSubmitView v, BaseActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
