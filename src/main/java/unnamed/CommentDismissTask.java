/*
 * Dismisses the comment list's progress dialog, reached through the view held by the given
 * CommentListContext.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopCommentListView;

final class CommentDismissTask implements Runnable {
	private CommentListContext parent;

	CommentDismissTask(CommentListContext listContext) {
		parent = listContext;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(parent.view).dismiss();
	}
}
