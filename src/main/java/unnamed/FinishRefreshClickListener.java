/*
 * On click, builds an order-list action filtered with FilterType=0 and runs FilterRequestTask for
 * it. The task runs from the finish view's activity, with 1 as its third argument and the
 * remaining arguments null.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopFinishView;

public final class FinishRefreshClickListener implements View.OnClickListener {
    public FinishRefreshClickListener(WeShopFinishView view) {
        this.view = view;
    }

   private WeShopFinishView view;

    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.type = ActionHelper.TYPE_ORDER_LIST;
        item.actionParam = "FilterType=0";
        new FilterRequestTask(WeShopFinishView.getActivity(this.view), item, 1, null, null,
                null).execute();
    }
}
