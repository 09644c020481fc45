/*
 * Posted after a successful approval: dismisses the progress dialog, raises the item's approval
 * count by one and toasts the server message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopCommentListView;

final class CommentApprovalSuccessTask implements Runnable {
	private CommentApprovalTask task;
	private ContentResult result;

	CommentApprovalSuccessTask(CommentApprovalTask approvalTask,
			ContentResult contentResult) {
		task = approvalTask;
		result = contentResult;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(task.parent.adapter.listView).dismiss();
		task.parent.item.approvalCount++;
		// Rewrites the row label in the same form the adapter binds, e.g. a count of 4 becomes the
		// label plus " 5".
		task.parent.holder.replyView.setText(task.parent.adapter.activity.getResources().getString(
				R.string.wsc_comment_response_text)
				+ " "
				+ task.parent.item.approvalCount);
		Toast.makeText(task.parent.adapter.listView.getContext(),
				result.message, Toast.LENGTH_SHORT).show();
	}
}
