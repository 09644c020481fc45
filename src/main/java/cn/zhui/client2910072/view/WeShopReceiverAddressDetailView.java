/*
 * Shows one stored receiver address as read-only text and wires its two buttons. bind splits
 * fullAddress on spaces into province, city, district and the rest, fills in the name, mobile
 * number and post code, and replaces the activity's result listener with an
 * AddressDetailResultListener. The static accessors then expose the address, dialog, handler and
 * text views to other classes.
 */
package cn.zhui.client2910072.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.AddressDetailResultListener;
import unnamed.DeleteAddressClickListener;
import unnamed.EditAddressClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * One receiver address, with edit and make-default buttons.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
    private BaseActivity activity;
    private ReceiverInfo receiverInfo;
    private LoadingDialog progressDialog;
    /**
     * Bound to the looper of the thread that builds the view.
     */
    private Handler uiHandler = new Handler();

    public WeShopReceiverAddressDetailView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_address_detail, this);
    }

    /** Shows receiver on activity. */
    public void bind(BaseActivity activity, ReceiverInfo receiver) {
        this.activity = activity;
        receiverInfo = receiver;
        // A new loading dialog is created on each bind, tied to this activity.
        progressDialog = LoadingDialog.create(activity);
        activity.activityResultListener = new AddressDetailResultListener(this);
        // This reads parts[3], so fullAddress needs at least three spaces, or an
        // ArrayIndexOutOfBoundsException stops bind. For example, "Province City District Road 5"
        // gives "Road 5" as the address line, because the limit of 4 keeps later spaces.
        String[] parts = receiver.fullAddress.split(" ", 4);
        getProvinceView(this).setText(parts[0]);
        getCityView(this).setText(parts[1]);
        getDistrictView(this).setText(parts[2]);
        getAddressView(this).setText(parts[3]);
        getReceiverNameView(this).setText(receiver.receiverName);
        getMobileView(this).setText(receiver.mobileNumber);
        getPostCodeView(this).setText(receiver.postCode);
        findViewById(R.id.detail_edit).setOnClickListener(new EditAddressClickListener(this));
        findViewById(R.id.detail_default).setOnClickListener(new DeleteAddressClickListener(this));
    }

    public static BaseActivity getActivity(WeShopReceiverAddressDetailView v) { return v.activity; }
    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView v) { return v.receiverInfo; }
    /**
     * Swaps only the stored info; the texts keep showing the old address until bind runs again.
     */
    public static void setReceiverInfo(WeShopReceiverAddressDetailView v, ReceiverInfo info) { v.receiverInfo = info; }
    public static LoadingDialog getProgressDialog(WeShopReceiverAddressDetailView v) { return v.progressDialog; }
    public static Handler getUiHandler(WeShopReceiverAddressDetailView v) { return v.uiHandler; }
    /**
     * Each getter looks the view up again with findViewById instead of caching it.
     */
    public static TextView getProvinceView(WeShopReceiverAddressDetailView v) { return (TextView) v.findViewById(R.id.detail_province); }
    public static TextView getCityView(WeShopReceiverAddressDetailView v) { return (TextView) v.findViewById(R.id.detail_city); }
    public static TextView getDistrictView(WeShopReceiverAddressDetailView v) { return (TextView) v.findViewById(R.id.detail_district); }
    public static TextView getAddressView(WeShopReceiverAddressDetailView v) { return (TextView) v.findViewById(R.id.detail_address); }
    public static TextView getReceiverNameView(WeShopReceiverAddressDetailView v) { return (TextView) v.findViewById(R.id.detail_name); }
    public static TextView getMobileView(WeShopReceiverAddressDetailView v) { return (TextView) v.findViewById(R.id.detail_mobile); }
    public static TextView getPostCodeView(WeShopReceiverAddressDetailView v) { return (TextView) v.findViewById(R.id.detail_post_code); }
}
