/*
 * Sends the text of the detail page's comment box to the server as a comment on the page's item,
 * replying to a target while one is still set. The outcome is posted to the page's handler as a
 * success updater or as a failure toast.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopDetailPageView;

final class ProductCommentSubmitTask implements Runnable {

	final CommentSubmitListener listener;

	ProductCommentSubmitTask(CommentSubmitListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			// Drops the reply target once the reply prefix is no longer in the input
			if ((WeShopDetailPageView.getReplyPrefix(listener.detailPage) == null) || (WeShopDetailPageView.getCommentInput(listener.detailPage).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(listener.detailPage)) == -1)) {
				WeShopDetailPageView.setTargetId(listener.detailPage, 0L);
				WeShopDetailPageView.setTargetUserId(listener.detailPage, 0L);
			}
			// The target ids are 0 when the reset above ran. The last two arguments are passed as
			// empty strings.
			CommentSubmitResult result = NetUtil.submitComment(WeShopDetailPageView.getActivity(listener.detailPage), WeShopDetailPageView.getItemId(listener.detailPage),
					WeShopDetailPageView.getCommentInput(listener.detailPage).getText().toString(), WeShopDetailPageView.getTargetId(listener.detailPage),
					WeShopDetailPageView.getTargetUserId(listener.detailPage), WeShopDetailPageView.getDetail(listener.detailPage).info.targetType, "", "");
			if (result.status.success) {
				WeShopDetailPageView.getHandler(listener.detailPage).post(new CommentSubmitSuccessUpdater(this, result));
			} else {
				WeShopDetailPageView.getHandler(listener.detailPage).post(new CommentSubmitFailureToast(this, result));
			}
			// The progress dialog is dismissed on both outcomes. After an exception it is
			// dismissed too, but nothing is posted to the page.
			WeShopDetailPageView.getProgressDialog(listener.detailPage).dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			WeShopDetailPageView.getProgressDialog(listener.detailPage).dismiss();
		}
	}
}
