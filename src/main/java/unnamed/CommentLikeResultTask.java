/*
 * Shows the status message from a CommentLikeTask whose NetUtil.deleteComment call reported no
 * success; the row is left in the list.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopCommentListView;

final class CommentLikeResultTask implements Runnable {
	private CommentLikeTask task;
	private ContentResult result;

	CommentLikeResultTask(CommentLikeTask commentLikeTask,
			ContentResult contentResult) {
		task = commentLikeTask;
		result = contentResult;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(task.holder.adapter.listView, task.holder.adapter.activity, result.message);
	}
}
