package unnamed;

import cn.zhui.client2910072.view.WeShopCommentListView;

/**
 * 刷新评论任务
 */
public final class CommentRefreshTask implements Runnable {

	private WeShopCommentListView view;

	public CommentRefreshTask(WeShopCommentListView weShopCommentListView) {
		this.view = weShopCommentListView;
	}

	@Override
	public final void run() {
		try {
			// Always reloads page 1 of shop comments, whatever the action type.
			CommentPage commentPage = NetUtil.getWeShopComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam, 1,
					20);
			// Only a page fetched with success replaces the list, through CommentListUpdateTask on the
			// UI thread; a failed one leaves the rows shown. The paging starts again from the
			// refreshed page, as a load sets it.
			if (commentPage.status.success) {
				WeShopCommentListView.setCommentPage(view, commentPage);
				WeShopCommentListView.setCurrentPage(view, commentPage.pageInfo.currentPage);
				WeShopCommentListView.setPageCount(view, commentPage.pageInfo.pageCount);
				WeShopCommentListView.getListView(view).lastPage = commentPage.pageInfo.currentPage == commentPage.pageInfo.pageCount;
				WeShopCommentListView.showCommentPage(view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
