package unnamed;

import cn.zhui.client2910072.view.WeShopDetailPageView;

/**
 * Shows the server's message after a failed comment submit, on the handler thread.
 */
final class CommentSubmitFailureToast implements Runnable {

	private CommentSubmitTask2 task;

	private CommentSubmitResult result;

	CommentSubmitFailureToast(CommentSubmitTask2 task, CommentSubmitResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		WeShopDetailPageView.showMessage(task.listener.detailPage, WeShopDetailPageView.getActivity(task.listener.detailPage), result.status.message);
	}
}
