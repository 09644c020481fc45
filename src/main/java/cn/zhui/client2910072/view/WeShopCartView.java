/*
 * Shows the cart inside an activity and routes its actions to helper tasks. bind stores the
 * activity and the cart result, installs the activity's result listener and the edit and checkout
 * buttons, then calls showCart. The static accessors let those tasks and listeners read and
 * replace the view's private state: the cart result, the item list, the adapter and the edit flag.
 * showCart and loadCart both post their task to the view's message queue, so the list work runs on
 * the UI thread after the call returns. loadCart shows the loading view first, and showCart hides
 * it.
 */
package cn.zhui.client2910072.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.ActionItem;
import unnamed.CartActivityResultListener;
import unnamed.CartListAdapter;
import unnamed.CartListResult;
import unnamed.CartListUpdateTask;
import unnamed.CartReloadTask;
import unnamed.LoadingDialog;
import unnamed.NetUtil;
import unnamed.OrderCartResult;

/**
 * The cart: the user's goods grouped by shop, with their total, an edit mode and checkout.
 */
public class WeShopCartView extends LinearLayout {
    private BaseActivity activity;
    private CartListResult cartResult;
    /**
     * Starts as an empty list, so getCartItems returns an empty list rather than null until
     * setCartItems replaces it.
     */
    private ArrayList cartItems = new ArrayList();
    private CartListAdapter adapter;
    /**
     * False until the edit button is first pressed, and each press flips it. setEditing changes
     * the flag without changing the button's icon.
     */
    private boolean editing;
    private ListView listView;
    private TextView totalPriceView;
    private ImageView editButton;

    public WeShopCartView(Context context) {
        super(context);
        // Inflating with this view as root makes the layout's widgets its children, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.weshop_cart, this);
        listView = (ListView) findViewById(R.id.cart_list);
        totalPriceView = (TextView) findViewById(R.id.cart_total);
        editButton = (ImageView) findViewById(R.id.cart_edit);
    }

    /** Shows cart on activity. */
    public void bind(BaseActivity activity, CartListResult cart) {
        this.activity = activity;
        cartResult = cart;
        // Replaces any listener the activity held before, so activity results now reach a listener
        // built on this view.
        activity.activityResultListener = new CartActivityResultListener(this);
        editButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                editing = !editing;
                editButton.setImageResource(editing ? R.drawable.wsc_icon_done : R.drawable.wsc_icon_edit);
            }
        });
        findViewById(R.id.cart_checkout).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                checkout();
            }
        });
        // The static showCart hides the loading view and posts the list update, so the list is
        // filled only after bind has returned.
        showCart(this);
    }

    /** Loads the checkout of the cart and opens it for request 60123. */
    private void checkout() {
        // The dialog is shown on the calling thread before the worker starts. The worker dismisses
        // it whether the request succeeded or threw.
        final LoadingDialog dialog = LoadingDialog.create(activity);
        dialog.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The network call runs on the new thread, not the UI thread. An exception
                    // from here through startActivityForResult is printed, and the checkout screen
                    // does not open.
                    OrderCartResult order = NetUtil.getOrderCart(activity);
                    // The next screen is another BaseActivity. It carries the order under
                    // OrderCartInfo and an ActionItem whose title is the checkout string.
                    Intent intent = new Intent(activity, BaseActivity.class);
                    intent.putExtra("OrderCartInfo", order);
                    ActionItem item = new ActionItem();
                    item.title = activity.getString(R.string.cart_checkout_title);
                    intent.putExtra("ActionItem", item);
                    activity.startActivityForResult(intent, 60123);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        }).start();
    }

    public static BaseActivity getActivity(WeShopCartView v) { return v.activity; }
    public static CartListAdapter getAdapter(WeShopCartView v) { return v.adapter; }
    public static void setAdapter(WeShopCartView v, CartListAdapter adapter) { v.adapter = adapter; }
    public static ArrayList getCartItems(WeShopCartView v) { return v.cartItems; }
    public static void setCartItems(WeShopCartView v, ArrayList items) { v.cartItems = items; }
    public static CartListResult getCartResult(WeShopCartView v) { return v.cartResult; }
    public static void setCartResult(WeShopCartView v, CartListResult result) { v.cartResult = result; }
    public static ImageView getEditButton(WeShopCartView v) { return v.editButton; }
    public static ListView getListView(WeShopCartView v) { return v.listView; }
    public static TextView getTotalPriceView(WeShopCartView v) { return v.totalPriceView; }
    public static boolean isEditing(WeShopCartView v) { return v.editing; }
    public static void setEditing(WeShopCartView v, boolean editing) { v.editing = editing; }

    /** Loads the cart again (on the UI thread, where its retry dialog shows). */
    public static void loadCart(WeShopCartView v) {
        // The loading view becomes visible at once, before the posted reload task gets to run.
        v.findViewById(R.id.cart_loading_view).setVisibility(VISIBLE);
        v.post(new CartReloadTask(v));
    }

    /** Shows the cart result on the UI thread. */
    public static void showCart(WeShopCartView v) {
        v.findViewById(R.id.cart_loading_view).setVisibility(GONE);
        // Because of the post, a caller on any thread gets the list update run on the UI thread.
        v.post(new CartListUpdateTask(v));
    }
}
