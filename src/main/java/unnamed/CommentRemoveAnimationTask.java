package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2910072.view.WeShopCommentListView;

/**
 * Fades the deleted row out over 500 ms before it leaves the list.
 */
final class CommentRemoveAnimationTask implements Runnable {
	final CommentLikeTask task;

	CommentRemoveAnimationTask(CommentLikeTask commentLikeTask) {
		task = commentLikeTask;
	}

	@Override
	public final void run() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(1F, 0.0F);
		alphaAnimation.setDuration(500L);
		CommentRemoveAnimationListener removeListener = new CommentRemoveAnimationListener(
				this);
		alphaAnimation.setAnimationListener(removeListener);
		// getChildAt takes an index among visible children, so the first visible position is
		// subtracted; a row scrolled off screen gives null and is removed without the fade.
		View row = WeShopCommentListView.getListView(task.holder.adapter.listView).getChildAt(
				task.holder.position
						- WeShopCommentListView.getListView(task.holder.adapter.listView).getFirstVisiblePosition());
		if (row != null) {
			row.startAnimation(alphaAnimation);
		} else {
			removeListener.onAnimationEnd(alphaAnimation);
		}
	}
}
