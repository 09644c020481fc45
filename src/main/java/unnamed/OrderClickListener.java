package unnamed;

import android.view.View;

/**
 * A tap on an order row: opens the order.
 */
final class OrderClickListener implements View.OnClickListener {
    final MyOrderAdapter adapter;
    final OrderGroup group;

    OrderClickListener(MyOrderAdapter adapter, OrderGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        // Opens the order's own action, passing null as the third argument.
        ActionHelper.open(adapter.activity, group.action, null);
    }
}
