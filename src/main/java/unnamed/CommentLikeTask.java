/*
 * Calls NetUtil.deleteComment with the clicked comment's id, then posts the message task on
 * failure or the fade-and-remove task on success.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopCommentListView;

final class CommentLikeTask implements Runnable {
	final CommentLikeClickListener holder;

	CommentLikeTask(CommentLikeClickListener commentLikeClickListener) {
		holder = commentLikeClickListener;
	}

	@Override
	public final void run() {
		try {
			ContentResult result = NetUtil.deleteComment(holder.adapter.activity, holder.item.commentId);
			if (!result.success) {
				WeShopCommentListView.getHandler(holder.adapter.listView).post(new CommentLikeResultTask(this, result));
			} else {
				WeShopCommentListView.getHandler(holder.adapter.listView).post(new CommentRemoveAnimationTask(this));
			}
		} catch (Exception e) {
			// An exception is only printed; no task is posted, so the row stays and no message
			// appears.
			e.printStackTrace();
		}
	}
}
