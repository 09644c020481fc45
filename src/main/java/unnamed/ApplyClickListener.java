/*
 * Each tap opens a confirm dialog titled with the order group that asks the title of its second
 * action followed by "?". OK hands this listener to MyOrderLinkClickListener, and Cancel goes to
 * OrderActionCancelListener with the adapter's order view.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2910072.R;

/**
 * An order's second button: asks first, then MyOrderLinkClickListener runs its second action.
 */
final class ApplyClickListener implements View.OnClickListener {
    final MyOrderAdapter adapter;
    final OrderGroup group;

    ApplyClickListener(MyOrderAdapter adapter, OrderGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        // actions.get(1) needs the group to hold at least two actions, or it throws.
        new AlertDialog.Builder(adapter.activity).setTitle(group.title)
                .setMessage(((ActionItem) group.actions.get(1)).title + "?")
                .setPositiveButton(R.string.ok, new MyOrderLinkClickListener(this))
                .setNegativeButton(R.string.cancel, new OrderActionCancelListener(adapter.orderView)).show();
    }
}
