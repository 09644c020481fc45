/*
 * Sends the like request for one comment off the UI thread. It then posts to the page handler
 * either a failure runnable carrying the result or a success runnable.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopDetailPageView;

final class ResultPostTask implements Runnable {

	final LikeClickListener listener;
	
	ResultPostTask(LikeClickListener likeClickListener) {
		this.listener = likeClickListener;
	}

	public final void run() {
		try {
			ContentResult contentResult = NetUtil.likeComment(WeShopDetailPageView.getActivity(listener.adapter.detailPage), listener.item.commentId);
			if (!contentResult.success) {
				WeShopDetailPageView.getHandler(listener.adapter.detailPage).post(new ResultPostFailureRunnable(this, contentResult));
			} else {
				WeShopDetailPageView.getHandler(listener.adapter.detailPage).post(new ResultPostSuccessRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
