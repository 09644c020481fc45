/*
 * Fetches the order page for the view's action parameter and current page, stores it on the view,
 * then posts one of three updaters to the view's handler: a load runnable when the status
 * succeeds, another updater when it fails, and an error updater on any exception.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopMyOrderView;

/**
 * Loads the order list's current page off the UI thread and hands it to the list.
 */
public final class MyOrderHolder implements Runnable {
    final WeShopMyOrderView view;

    public MyOrderHolder(WeShopMyOrderView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            OrderRequest page = NetUtil.getMyOrderPage(WeShopMyOrderView.getActivity(view),
                    WeShopMyOrderView.getActionItem(view).actionParam, WeShopMyOrderView.getPage(view));
            // Stored even when the status reports failure.
            WeShopMyOrderView.setPageResult(view, page);
            if (page.result.success) {
                WeShopMyOrderView.getHandler(view).post(new MyOrderLoadRunnable(view));
            } else {
                WeShopMyOrderView.getHandler(view).post(new MyOrderSuccessUpdater(this));
            }
        } catch (Exception e) {
            WeShopMyOrderView.getHandler(view).post(new MyOrderErrorUpdater(this, e));
        }
    }
}
