/*
 * Shows the status message of a comment submission that came back without success; the input text
 * and reply target are left as they were.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopCommentListView;

final class CommentSubmitFailureTask implements Runnable {
	private CommentSubmitTask submitTask;
	private CommentSubmitResult result;
	CommentSubmitFailureTask(CommentSubmitTask cmtTask, CommentSubmitResult cmtResult) {
		submitTask = cmtTask;
		result = cmtResult;
	}
	@Override
	public final void run() {
		WeShopCommentListView.showMessage(submitTask.view, WeShopCommentListView.getActivity(submitTask.view), result.status.message);
	}
}
