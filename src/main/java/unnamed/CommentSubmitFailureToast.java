/*
 * Holds a failed comment-submission result and, when run, shows its status message on the detail
 * page.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopDetailPageView;

final class CommentSubmitFailureToast implements Runnable {

	private ProductCommentSubmitTask task;

	private CommentSubmitResult result;

	CommentSubmitFailureToast(ProductCommentSubmitTask task, CommentSubmitResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		WeShopDetailPageView.showMessage(task.listener.detailPage, WeShopDetailPageView.getActivity(task.listener.detailPage), result.status.message);
	}
}
