/*
 * Posted when the approval request returns an unsuccessful status: dismisses the progress dialog
 * opened by the click and toasts the server's message in the list's context.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2910072.view.WeShopCommentListView;

final class CommentApprovalFailureTask implements Runnable {
	private CommentApprovalTask task;
	private ContentResult result;

	CommentApprovalFailureTask(CommentApprovalTask approvalTask,
			ContentResult contentResult) {
		task = approvalTask;
		result = contentResult;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(task.parent.adapter.listView).dismiss();
		Toast.makeText(task.parent.adapter.listView.getContext(),
				result.message, Toast.LENGTH_SHORT).show();
	}
}
