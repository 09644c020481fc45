/*
 * Binds a finished-purchase screen to its activity. bind replaces the activity's finish and result
 * listeners with ones built on this view and picks the status text from buyOk. It then wires the
 * three buttons, passing toUid to the contact one. Listeners get back to the activity through
 * getActivity.
 */
package cn.zhui.client2910072.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.FinishCallbackListener;
import unnamed.FinishRefreshClickListener;
import unnamed.OpenMainClickListener;
import unnamed.SendToUserClickListener;
import unnamed.ResultCallbackListener;

/**
 * After ordering or paying: whether it is bought, and the ways on (orders, seller, home).
 */
public class WeShopFinishView extends LinearLayout {
    private BaseActivity activity;

    public WeShopFinishView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_finish, this);
    }

    /** Shows whether buyOk on activity; toUid is the seller. */
    public void bind(BaseActivity activity, boolean buyOk, long toUid) {
        this.activity = activity;
        activity.finishListener = new FinishCallbackListener(this);
        activity.resultListener = new ResultCallbackListener(this);
        ((TextView) findViewById(R.id.finish_status)).setText(buyOk ? R.string.finish_bought : R.string.finish_not_paid);
        findViewById(R.id.finish_orders).setOnClickListener(new FinishRefreshClickListener(this));
        findViewById(R.id.finish_home).setOnClickListener(new OpenMainClickListener(this));
        // Only this button needs the user id, so it is passed in alongside this view.
        findViewById(R.id.finish_contact).setOnClickListener(new SendToUserClickListener(this, toUid));
    }

    public static BaseActivity getActivity(WeShopFinishView v) { return v.activity; }
}
