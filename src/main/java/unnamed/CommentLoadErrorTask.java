/*
 * Shows the message of the exception that stopped CommentLoadTask; the page rollback and loading
 * flag were already handled there.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopCommentListView;

final class CommentLoadErrorTask implements Runnable {

	private CommentLoadTask loadTask;
	private Exception error;

	CommentLoadErrorTask(CommentLoadTask cmtTask, Exception e) {
		loadTask = cmtTask;
		error = e;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(loadTask.view, WeShopCommentListView.getActivity(loadTask.view), error.getMessage());
	}
}
