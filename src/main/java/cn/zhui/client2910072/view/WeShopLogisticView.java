/*
 * Inflates the tracking layout, shows a progress dialog, and fetches the parcel list for the order
 * named by item.actionParam on a background thread. Back on the main thread through handler, it
 * draws one button per parcel and runs the first parcel's click listener as if that button were
 * tapped. With no parcels it only closes the dialog. The listener objects share this view's date
 * format, list adapter, elapsed-time view and the last year, month and day fields through the
 * static accessors.
 */
package cn.zhui.client2910072.view;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.ActionItem;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticListAdapter;
import unnamed.NetUtil;

/**
 * Shipment tracking: the parcels of an order; the picked one's trace as a timeline.
 */
public class WeShopLogisticView extends RelativeLayout {
    private final BaseActivity activity;
    /**
     * Bound to the main looper, so the fetch thread can post view updates through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ProgressDialog progressDialog;
    /**
     * One format shared by every caller; SimpleDateFormat is not thread-safe, so use it from one
     * thread at a time.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final LinearLayout itemContainer;
    private final TextView elapsedTimeView;
    private final LogisticListAdapter adapter;
    /**
     * Year, month and day kept between calls through the setters below; each is 0 until first set.
     */
    private int lastYear;
    private int lastMonth;
    private int lastDay;

    public WeShopLogisticView(BaseActivity activity, final ActionItem item) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.wsshop_logistic, this);
        itemContainer = (LinearLayout) findViewById(R.id.logistic_items);
        elapsedTimeView = (TextView) findViewById(R.id.logistic_elapsed);
        adapter = new LogisticListAdapter(this, activity, new ArrayList());
        ((ListView) findViewById(R.id.logistic_list)).setAdapter(adapter);
        progressDialog = LoadingDialog.create(activity);
        // Shown before the thread starts. It is dismissed here only when the fetch throws or finds
        // no parcels; otherwise it stays up while the first parcel's listener runs.
        progressDialog.show();
        // The order's parcels; the first one's trace loads at once.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // A network call, so it runs off the main thread; if it throws, nothing is
                    // posted and the catch below runs instead.
                    final ArrayList items = NetUtil.getLogisticItems(WeShopLogisticView.this.activity, item.actionParam);
                    handler.post(new Runnable() {
                        public void run() {
                            updateItems(items, itemContainer);
                            if (items.size() > 0) {
                                // Calls onClick with a null view, so the listener must not depend
                                // on its argument; this picks parcel 0 without a tap.
                                new LogisticItemClickListener(WeShopLogisticView.this, items, (ListItem) items.get(0)).onClick(null);
                            } else {
                                progressDialog.dismiss();
                            }
                        }
                    });
                } catch (Exception e) {
                    // On failure the dialog closes and the error is only logged; no message is
                    // shown to the user.
                    progressDialog.dismiss();
                    NetUtil.logWarn("Logistic", String.valueOf(e));
                }
            }
        }).start();
    }

    /** Shows one button per parcel, the picked one marked. */
    public void updateItems(List items, ViewGroup container) {
        // Cleared first, so calling this again after a pick rebuilds the row of buttons instead of
        // adding to it.
        container.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            ListItem listItem = (ListItem) items.get(i);
            TextView button = new TextView(activity);
            button.setText(listItem.title);
            button.setPadding(20, 12, 20, 12);
            // The selected parcel gets white text on blue; the others get dark grey text on a
            // transparent background.
            button.setTextColor(listItem.selected ? Color.WHITE : Color.parseColor("#444649"));
            button.setBackgroundColor(listItem.selected ? Color.parseColor("#FF1E5AA8") : Color.TRANSPARENT);
            // Each button's listener gets the whole list and its own item, the same pair that the
            // automatic first pick uses.
            button.setOnClickListener(new LogisticItemClickListener(this, items, listItem));
            container.addView(button);
        }
    }

    public static BaseActivity getActivity(WeShopLogisticView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopLogisticView v) {
        return v.handler;
    }

    public static ProgressDialog getProgressDialog(WeShopLogisticView v) {
        return v.progressDialog;
    }

    public static SimpleDateFormat getDateFormat(WeShopLogisticView v) {
        return v.dateFormat;
    }

    public static LinearLayout getItemContainer(WeShopLogisticView v) {
        return v.itemContainer;
    }

    public static TextView getElapsedTimeView(WeShopLogisticView v) {
        return v.elapsedTimeView;
    }

    public static LogisticListAdapter getAdapter(WeShopLogisticView v) {
        return v.adapter;
    }

    public static int getLastYear(WeShopLogisticView v) {
        return v.lastYear;
    }

    public static void setLastYear(WeShopLogisticView v, int year) {
        v.lastYear = year;
    }

    public static int getLastMonth(WeShopLogisticView v) {
        return v.lastMonth;
    }

    public static void setLastMonth(WeShopLogisticView v, int month) {
        v.lastMonth = month;
    }

    public static int getLastDay(WeShopLogisticView v) {
        return v.lastDay;
    }

    public static void setLastDay(WeShopLogisticView v, int day) {
        v.lastDay = day;
    }

    /**
     * Shows message as a short toast on activity; v is not read.
     */
    public static void showMessage(WeShopLogisticView v, BaseActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
