/*
 * Shows the form for one receiver address: empty for a new one, or filled from an existing
 * ReceiverInfo when editing. It also wires the form's region and save buttons. bind must run after
 * construction; it replaces the activity's result listener with a CityPickResultListener. The
 * form's mode, receiver, selected cities and text fields reach other classes through the static
 * accessors.
 */
package cn.zhui.client2910072.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.CityPickResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAddClickListener;
import unnamed.ReceiverInfo;
import unnamed.SaveAddressClickListener;

/**
 * The form that adds a receiver address, or edits one (IsModify).
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
    /** Shown while the regions load or the address saves. */
    public LoadingDialog progressDialog;
    private BaseActivity activity;
    private boolean modify;
    private ReceiverInfo receiverInfo;
    /**
     * Null until setSelectedCities is called.
     */
    private ArrayList selectedCities;
    /**
     * Bound to the looper of the thread that builds the view.
     */
    private Handler uiHandler = new Handler();

    /**
     * Inflating here lets the field getters work at once, but activity and receiverInfo stay null
     * until bind.
     */
    public WeShopReceiverAddressAddView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_address_add, this);
    }

    /** Shows the form on activity: empty, or filled from receiver when modify. */
    public void bind(BaseActivity activity, boolean modify, ReceiverInfo receiver) {
        this.activity = activity;
        this.modify = modify;
        // A null receiver becomes an empty ReceiverInfo, so getReceiverInfo returns non-null after
        // bind.
        receiverInfo = receiver != null ? receiver : new ReceiverInfo();
        progressDialog = LoadingDialog.create(activity);
        // Replaces whatever listener the activity held, so results returning to the activity now
        // reach this form.
        activity.activityResultListener = new CityPickResultListener(this);
        if (modify) {
            // The limit of 4 keeps everything after the third space as one part, e.g. "Province
            // City District Road 5" gives "Province", "City", "District" and "Road 5". Fewer than
            // two spaces makes parts[1] or parts[2] throw ArrayIndexOutOfBoundsException. The
            // street field is filled from receiverInfo.address, not from the fourth part.
            String[] parts = receiverInfo.fullAddress.split(" ", 4);
            getProvinceView(this).setText(parts[0]);
            getCityView(this).setText(parts[1]);
            getDistrictView(this).setText(parts[2]);
            getAddressEdit(this).setText(receiverInfo.address);
            getReceiverNameEdit(this).setText(receiverInfo.receiverName);
            getMobileEdit(this).setText(receiverInfo.mobileNumber);
            getPostCodeEdit(this).setText(receiverInfo.postCode);
            ((CheckBox) findViewById(R.id.add_default)).setChecked(receiverInfo.isDefault);
        }
        findViewById(R.id.add_region).setOnClickListener(new ReceiverAddressAddClickListener(this));
        findViewById(R.id.add_save).setOnClickListener(new SaveAddressClickListener(this));
    }

    public static BaseActivity getActivity(WeShopReceiverAddressAddView v) { return v.activity; }
    public static boolean isModify(WeShopReceiverAddressAddView v) { return v.modify; }
    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView v) { return v.receiverInfo; }
    public static ArrayList getSelectedCities(WeShopReceiverAddressAddView v) { return v.selectedCities; }
    public static void setSelectedCities(WeShopReceiverAddressAddView v, ArrayList cities) { v.selectedCities = cities; }
    public static Handler getUiHandler(WeShopReceiverAddressAddView v) { return v.uiHandler; }
    /**
     * Reads the checkbox at call time, so it reflects the user's latest choice.
     */
    public static boolean isDefaultAddress(WeShopReceiverAddressAddView v) { return ((CheckBox) v.findViewById(R.id.add_default)).isChecked(); }
    public static TextView getProvinceView(WeShopReceiverAddressAddView v) { return (TextView) v.findViewById(R.id.add_province); }
    public static TextView getCityView(WeShopReceiverAddressAddView v) { return (TextView) v.findViewById(R.id.add_city); }
    public static TextView getDistrictView(WeShopReceiverAddressAddView v) { return (TextView) v.findViewById(R.id.add_district); }
    public static EditText getAddressEdit(WeShopReceiverAddressAddView v) { return (EditText) v.findViewById(R.id.add_address); }
    public static EditText getReceiverNameEdit(WeShopReceiverAddressAddView v) { return (EditText) v.findViewById(R.id.add_name); }
    public static EditText getMobileEdit(WeShopReceiverAddressAddView v) { return (EditText) v.findViewById(R.id.add_mobile); }
    public static EditText getPostCodeEdit(WeShopReceiverAddressAddView v) { return (EditText) v.findViewById(R.id.add_post_code); }

    /** Shows message in a dialog. */
    public static void showMessage(WeShopReceiverAddressAddView v, BaseActivity activity, String message) {
        // A null listener still closes the dialog when OK is pressed, because AlertDialog buttons
        // dismiss by default.
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title)
                .setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
