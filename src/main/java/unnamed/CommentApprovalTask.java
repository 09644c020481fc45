/*
 * Sends the approval request for one comment and hands the outcome to the list view's handler. The
 * success, failure and error tasks each dismiss the progress dialog that
 * CommentApprovalClickListener showed before starting this task on a new thread.
 */
package unnamed;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopCommentListView;

/**
 * 点赞评论任务
 */
final class CommentApprovalTask implements Runnable {
	final CommentApprovalClickListener parent;

	CommentApprovalTask(CommentApprovalClickListener approvalClickListener) {
		parent = approvalClickListener;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = parent.adapter.activity;
			long commentId = parent.item.commentId;
			String urlString = ServerConfig.getBaseUrl(activity, "")
					+ "/weshop/item/WsCommentApproval."
					+ ServerConfig.pageExtension + "?commentId=" + commentId
					+ ServerConfig.getCommonParams(activity);
			// Only the StatusInfo child of the response is read; its success flag picks the
			// success or failure task.
			ContentResult result = new ContentResult(HttpClient.request(activity,
					urlString, 0, true, false).getChild("StatusInfo"));
			if (result.success) {
				WeShopCommentListView.getHandler(parent.adapter.listView).post(
						new CommentApprovalSuccessTask(this, result));
			} else {
				WeShopCommentListView.getHandler(parent.adapter.listView).post(
						new CommentApprovalFailureTask(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including one from reading the response, only dismisses the dialog.
			WeShopCommentListView.getHandler(parent.adapter.listView).post(
					new CommentApprovalErrorTask(this));
		}
	}
}
