/*
 * Reloads the friend dynamic list from page 1 with twenty entries, storing the returned page
 * number, page count and last-page flag in the view. It then posts DynamicRefreshPostRunnable
 * after two seconds to replace the shown items. Unlike the load-more path, it keeps entries
 * without content and posts nothing when the status fails or an exception is thrown.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopFriendDynamicView;

public final class DynamicRefreshRunnable implements Runnable {
    public DynamicRefreshRunnable(WeShopFriendDynamicView view) {
        this.view = view;
    }

    final WeShopFriendDynamicView view;

    public final void run() {
        try {
            DynamicPage page = NetUtil.getFriendDynamicList(WeShopFriendDynamicView.getActivity(this.view),
                    1, 20);
            if (page.status.success) {
                WeShopFriendDynamicView
                        .setCurrentPage(this.view, page.paging.pageNo);
                WeShopFriendDynamicView.setPageCount(this.view,
                        page.paging.pageCount);
                // A single-page result, page 1 of 1, sets lastPage; page 1 of 4 clears it.
                if (WeShopFriendDynamicView.getCurrentPage(this.view) == WeShopFriendDynamicView.getPageCount(this.view)) {
                    WeShopFriendDynamicView.getLoadState(this.view).lastPage = true;
                } else {
                    WeShopFriendDynamicView.getLoadState(this.view).lastPage =
                            false;
                }

                WeShopFriendDynamicView.getHandler(this.view).postDelayed(new DynamicRefreshPostRunnable(this, page),
                        2000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
