/*
 * Runs on the view's handler after a load-more fetch. It appends the fetched items to the view's
 * list, points the adapter at that list, refreshes the adapter and ends the loading state.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopFriendDynamicView;

final class DynamicLoadMorePostRunnable implements Runnable {
    private DynamicLoadMoreRunnable parent;
    private DynamicPage result;

    DynamicLoadMorePostRunnable(DynamicLoadMoreRunnable parent, DynamicPage result) {
        this.parent = parent;
        this.result = result;
    }

    public final void run() {
        // An empty page skips the append but still refreshes the adapter and finishes loading.
        if (this.result.items.size() > 0) {
            WeShopFriendDynamicView.getItems(this.parent.view).addAll(this.result.items);
        }
        WeShopFriendDynamicView.getAdapter(this.parent.view).items = WeShopFriendDynamicView.getItems(this.parent.view);
        WeShopFriendDynamicView.getAdapter(this.parent.view).notifyDataSetChanged();
        WeShopFriendDynamicView.finishLoading(this.parent.view);
    }
}
