/*
 * Posted on the comment list's handler when the approval request throws; it only dismisses the
 * progress dialog and shows no message.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopCommentListView;

final class CommentApprovalErrorTask implements Runnable {
	private CommentApprovalTask task;

	CommentApprovalErrorTask(CommentApprovalTask commentApprovalTask) {
		task = commentApprovalTask;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(task.parent.adapter.listView).dismiss();
	}
}
