/*
 * Applies a successful comment submission to the detail page. It clears and unfocuses the input,
 * hides the keyboard and puts the new comment at the head of the page's comment list. A missing or
 * empty list is replaced by a new list and adapter and the list view is revealed; otherwise the
 * existing adapter is notified. The page then switches to tab 0.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopDetailPageView;

import java.util.ArrayList;

final class CommentSubmitSuccessUpdater implements Runnable {

	private ProductCommentSubmitTask task;

	private CommentSubmitResult result;

	CommentSubmitSuccessUpdater(ProductCommentSubmitTask task, CommentSubmitResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		WeShopDetailPageView.getCommentInput(task.listener.detailPage).setText("");
		WeShopDetailPageView.getInputManager(task.listener.detailPage).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(task.listener.detailPage).getWindowToken(), 0);
		WeShopDetailPageView.getCommentInput(task.listener.detailPage).setBackgroundResource(R.drawable.comment_input_normal);
		WeShopDetailPageView.getCommentInput(task.listener.detailPage).clearFocus();
		if ((WeShopDetailPageView.getDetail(task.listener.detailPage).comments.list != null) && (WeShopDetailPageView.getDetail(task.listener.detailPage).comments.list.size() > 0)) {
			// With 1 or 2 comments, the new comment is only prepended; for example, 2 become 3.
			if ((WeShopDetailPageView.getDetail(task.listener.detailPage).comments.list.size() > 0) && (WeShopDetailPageView.getDetail(task.listener.detailPage).comments.list.size() <= 2)) {
				WeShopDetailPageView.getDetail(task.listener.detailPage).comments.list.add(0, result.comment);
				WeShopDetailPageView.getCommentAdapter(task.listener.detailPage).notifyDataSetChanged();
			} else {
				// With more than 2 comments, the one at index 2 is dropped first, and that index
				// exists because the size is above 2. For example, 3 comments become 2, then 3
				// again with the new one in front.
				WeShopDetailPageView.getDetail(task.listener.detailPage).comments.list.remove(2);
				WeShopDetailPageView.getDetail(task.listener.detailPage).comments.list.add(0, result.comment);
				WeShopDetailPageView.getCommentAdapter(task.listener.detailPage).notifyDataSetChanged();
			}
		} else {
			// A null or empty list gets a new list, so a new adapter is also built and set on the
			// list view to point at it.
			WeShopDetailPageView.getDetail(task.listener.detailPage).comments.list = new ArrayList();
			WeShopDetailPageView.getCommentList(task.listener.detailPage).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getDetail(task.listener.detailPage).comments.list.add(result.comment);
			CommentAdapter commentAdapter = new CommentAdapter(task.listener.detailPage, WeShopDetailPageView.getDetail(task.listener.detailPage).comments.list);
			WeShopDetailPageView.setCommentAdapter(task.listener.detailPage, commentAdapter);
			WeShopDetailPageView.getCommentList(task.listener.detailPage).setAdapter(WeShopDetailPageView.getCommentAdapter(task.listener.detailPage));
		}
		task.listener.detailPage.setTab(0);
	}
}
