/*
 * Shows the receiver address list in a layout inflated from weshop_address_list and shares its
 * state with helper tasks through static accessors. setReceiverInfo must run first: it stores the
 * activity and the address data, creates the loading dialog, installs a result listener on the
 * activity and posts the setup task. Later, loadAddressList posts a reload task and
 * showAddressList redraws the list from what its adapter already holds.
 */
package cn.zhui.client2910072.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.AddressInfo;
import unnamed.AddressMgtResultListener;
import unnamed.LoadAddressListTask;
import unnamed.LoadingDialog;
import unnamed.SetupAddressMgtTask;

/**
 * The user's receiver addresses: pick one, open one, or add one.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
    private BaseActivity activity;
    private AddressInfo addressInfo;
    private LoadingDialog progressDialog;

    public WeShopReceiverAddressMgtView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_address_list, this);
    }

    /** Shows info's addresses on activity. */
    public void setReceiverInfo(BaseActivity activity, AddressInfo info) {
        this.activity = activity;
        addressInfo = info;
        // The dialog is created once per setReceiverInfo call and reached by the tasks through
        // getProgressDialog.
        progressDialog = LoadingDialog.create(activity);
        // This replaces any result listener the activity had before, so results returned to the
        // activity now reach this view.
        activity.activityResultListener = new AddressMgtResultListener(this);
        // Posting defers the setup until this view's queued work runs, after this call has stored
        // every field the task reads.
        post(new SetupAddressMgtTask(this));
    }

    public static BaseActivity getActivity(WeShopReceiverAddressMgtView v) { return v.activity; }
    public static AddressInfo getAddressInfo(WeShopReceiverAddressMgtView v) { return v.addressInfo; }
    public static void setAddressInfo(WeShopReceiverAddressMgtView v, AddressInfo info) { v.addressInfo = info; }
    public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView v) { return v.progressDialog; }
    public static View getAddButton(WeShopReceiverAddressMgtView v) { return v.findViewById(R.id.address_add); }
    /**
     * Both lookups run findViewById on each call, so they return null if the inflated layout lacks
     * these ids.
     */
    public static ListView getAddressListView(WeShopReceiverAddressMgtView v) { return (ListView) v.findViewById(R.id.address_list); }

    /** Loads the addresses again (on the UI thread, where its error dialog shows). */
    public static void loadAddressList(WeShopReceiverAddressMgtView v) {
        v.post(new LoadAddressListTask(v));
    }

    /** Shows the addresses loaded last. */
    public static void showAddressList(WeShopReceiverAddressMgtView v) {
        ((BaseAdapter) getAddressListView(v).getAdapter()).notifyDataSetChanged();
    }
}
