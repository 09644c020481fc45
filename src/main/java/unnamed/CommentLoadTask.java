/*
 * Fetches the current page of comments, 20 per page, and stores it on the view. It records the
 * paging state from the response before calling showCommentPage. On a failed status or an
 * exception it steps the page number back and posts a message task instead.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopCommentListView;

/**
 * 加载评论任务
 */
public final class CommentLoadTask implements Runnable {

	final WeShopCommentListView view;

	public CommentLoadTask(WeShopCommentListView weShopCommentListView) {
		this.view = weShopCommentListView;
	}

	@Override
	public final void run() {
		// The loading flag is cleared by the failure-status return and the catch below, or by the
		// list update on success.
		WeShopCommentListView.setLoading(view, true);
		try {
			// Type 222 fetches through getWeShopComments and any other type through
			// getItemComments, both with the action's parameter and the current page.
			if (WeShopCommentListView.getActionItem(view).type == 222) {
				WeShopCommentListView.setCommentPage(view, NetUtil.getWeShopComments(
						WeShopCommentListView.getActivity(view),
						WeShopCommentListView.getActionItem(view).actionParam,
						WeShopCommentListView.getCurrentPage(view), 20));
			} else {
				WeShopCommentListView.setCommentPage(view, NetUtil.getItemComments(
						WeShopCommentListView.getActivity(view),
						WeShopCommentListView.getActionItem(view).actionParam,
						WeShopCommentListView.getCurrentPage(view), 20));
			}
			if (!WeShopCommentListView.getCommentPage(view).status.success) {
				// The page that failed is asked for again by the next "more".
				if (WeShopCommentListView.getCurrentPage(view) > 1) {
					WeShopCommentListView.setCurrentPage(view, WeShopCommentListView.getCurrentPage(view) - 1);
				}
				WeShopCommentListView.setLoading(view, false);
				WeShopCommentListView.getHandler(view).post(new CommentLoadStatusTask(this));
				return;
			}
			// Page numbers come from the response, not the request; e.g. page 3 of 3 marks the
			// list's last page, while 2 of 3 clears it.
			WeShopCommentListView.setCurrentPage(view, WeShopCommentListView.getCommentPage(view).pageInfo.currentPage);
			WeShopCommentListView.setPageCount(view, WeShopCommentListView.getCommentPage(view).pageInfo.pageCount);
			if (WeShopCommentListView.getCurrentPage(view) == WeShopCommentListView.getPageCount(view)) {
				WeShopCommentListView.getListView(view).lastPage = true;
			} else {
				WeShopCommentListView.getListView(view).lastPage = false;
			}
			WeShopCommentListView.showCommentPage(view);
		} catch (Exception e) {
			// Same rollback as a failed status, e.g. a request for page 4 that throws leaves the
			// current page at 3; page 1 stays at 1.
			if (WeShopCommentListView.getCurrentPage(view) > 1) {
				WeShopCommentListView.setCurrentPage(view, WeShopCommentListView.getCurrentPage(view) - 1);
			}
			WeShopCommentListView.setLoading(view, false);
			WeShopCommentListView.getHandler(view).post(
					new CommentLoadErrorTask(this, e));
		}
	}
}
