/*
 * Shows the status message of a comment page that came back without success; CommentLoadTask has
 * already rolled back the page number.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopCommentListView;

final class CommentLoadStatusTask implements Runnable {
	private CommentLoadTask loadTask;
	
	CommentLoadStatusTask(CommentLoadTask cmtTask) {
		loadTask = cmtTask;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(loadTask.view, WeShopCommentListView.getActivity(loadTask.view),
				WeShopCommentListView.getCommentPage(loadTask.view).status.message);
	}
}
