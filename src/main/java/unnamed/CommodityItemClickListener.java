/*
 * Opens a same-commodity row: the row's action goes to ActionHelper.open with the adapter's
 * activity and a null third argument.
 */
package unnamed;

import android.view.View;

/**
 * Opens a commodity of the same-commodity list.
 */
final class CommodityItemClickListener implements View.OnClickListener {
    private CommodityListAdapter adapter;
    private SameCommodity item;

    CommodityItemClickListener(CommodityListAdapter adapter, SameCommodity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionHelper.open(adapter.activity, item.action, null);
    }
}
