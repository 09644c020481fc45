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
			// The success check reads the page already stored, not the one just fetched; only when
			// that check passes does CommentListUpdateTask replace the list, on the UI thread. The
			// paging starts again from the refreshed page, as a load sets it.
			if (WeShopCommentListView.getCommentPage(view).status.success) {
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
