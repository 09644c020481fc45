/*
 * Click handler for an order group's button: opens the group's first action in the adapter's
 * activity, so group.actions must hold at least one entry.
 */
package unnamed;

import android.view.View;

/**
 * An order's first button: runs its first action.
 */
final class ReviewClickListener implements View.OnClickListener {
    final MyOrderAdapter adapter;
    final OrderGroup group;

    ReviewClickListener(MyOrderAdapter adapter, OrderGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        ActionHelper.open(adapter.activity, (ActionItem) group.actions.get(0), null);
    }
}
