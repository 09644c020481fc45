/*
 * Ends the friend dynamic view's loading state; DynamicLoadMoreRunnable posts it when a fetch
 * fails or throws.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopFriendDynamicView;

public final class DynamicUpdateRunnable implements Runnable {
    public DynamicUpdateRunnable(WeShopFriendDynamicView view) {
        this.view = view;
    }

	private WeShopFriendDynamicView view;

    public final void run() {
        WeShopFriendDynamicView.finishLoading(this.view);
    }
}
