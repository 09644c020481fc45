/*
 * Runs on the view's handler after a refresh fetch. It resets the current page to 1 and replaces
 * the view's items with the fetched ones. It then rebinds and refreshes the adapter and ends the
 * loading state.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopFriendDynamicView;

final class DynamicRefreshPostRunnable implements Runnable {
    private DynamicRefreshRunnable parent;
    private DynamicPage result;

    DynamicRefreshPostRunnable(DynamicRefreshRunnable parent, DynamicPage result) {
        this.parent = parent;
        this.result = result;
    }

    public final void run() {
        // The page is forced to 1 here, whatever page number DynamicRefreshRunnable stored from
        // the response.
        WeShopFriendDynamicView.setCurrentPage(this.parent.view, 1);
        WeShopFriendDynamicView.getItems(this.parent.view).clear();
        WeShopFriendDynamicView.appendItems(this.parent.view, this.result.items);
        WeShopFriendDynamicView.getAdapter(this.parent.view).items = WeShopFriendDynamicView.getItems(this.parent.view);
        WeShopFriendDynamicView.getAdapter(this.parent.view).notifyDataSetChanged();
        WeShopFriendDynamicView.finishLoading(this.parent.view);
    }
}
