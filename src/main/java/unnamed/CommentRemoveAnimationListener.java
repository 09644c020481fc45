/*
 * Finishes a comment removal after the fade by removing the item object from the view's comment
 * list and redrawing. CommentRemoveAnimationTask also calls onAnimationEnd directly when the row
 * is off screen.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2910072.view.WeShopCommentListView;

final class CommentRemoveAnimationListener implements
		android.view.animation.Animation.AnimationListener {
	private CommentRemoveAnimationTask task;

	CommentRemoveAnimationListener(CommentRemoveAnimationTask removeAnimTask) {
		task = removeAnimTask;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		WeShopCommentListView.getCommentList(task.task.holder.adapter.listView).remove(task.task.holder.item);
		WeShopCommentListView.getAdapter(task.task.holder.adapter.listView).notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
