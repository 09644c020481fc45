/*
 * Fetches a page of the friend dynamic list, twenty entries per request, asking for the view's
 * stored current page. On success it stores the returned page number and page count in the view,
 * sets the last-page flag and drops unusable entries. It then posts DynamicLoadMorePostRunnable
 * two seconds later to merge the entries. On a failed status or an exception it posts
 * DynamicUpdateRunnable, which only ends the loading state.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopFriendDynamicView;

public final class DynamicLoadMoreRunnable implements Runnable {
    public DynamicLoadMoreRunnable(WeShopFriendDynamicView view) {
        this.view = view;
    }

    final WeShopFriendDynamicView view;

    public final void run() {
        try {
            // The page requested is the view's current page as stored; the number the server
            // returns replaces it below.
            DynamicPage page = NetUtil.getFriendDynamicList(WeShopFriendDynamicView.getActivity(this.view),
                    WeShopFriendDynamicView.getCurrentPage(this.view), 20);
            if (page.status.success) {
                WeShopFriendDynamicView
                        .setCurrentPage(this.view, page.paging.pageNo);
                WeShopFriendDynamicView.setPageCount(this.view,
                        page.paging.pageCount);
                // The last page is reached when the returned page number equals the page count:
                // page 3 of 3 sets the flag, page 2 of 3 clears it.
                if (WeShopFriendDynamicView.getCurrentPage(this.view) == WeShopFriendDynamicView.getPageCount(this.view)) {
                    WeShopFriendDynamicView.getLoadState(this.view).lastPage = true;
                } else {
                    WeShopFriendDynamicView.getLoadState(this.view).lastPage =
                            false;
                }

                // drop kind-4 entries that have no content
                for (int i = 0; i < page.items.size(); ++i) {
                    if (((DynamicItem) page.items.get(i)).type == 4
                            && ((DynamicItem) page.items.get(i)).innerItem.content == null) {
                        // Stepping i back after a removal makes the next entry, which shifts into
                        // slot i, get checked instead of skipped.
                        page.items.remove(i);
                        --i;
                    }
                }

                WeShopFriendDynamicView.getHandler(this.view).postDelayed(
                        new DynamicLoadMorePostRunnable(this, page), 2000L);
            } else {
                WeShopFriendDynamicView.getHandler(this.view).post(new DynamicUpdateRunnable(this.view));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception path also ends the loading state, so the view is not left waiting.
            WeShopFriendDynamicView.getHandler(this.view).post(new DynamicUpdateRunnable(this.view));
        }

    }
}
