/*
 * Starts a comment submission on tap. When a network is available, it shows the page's progress
 * dialog and runs ProductCommentSubmitTask on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopDetailPageView;

public final class CommentSubmitListener implements View.OnClickListener {

	final WeShopDetailPageView detailPage;
	
	public CommentSubmitListener(WeShopDetailPageView detailPage) {
		this.detailPage = detailPage;
	}

	@Override
	public final void onClick(View view) {
		// Without a network, no dialog is shown and no thread is started.
		if (DensityUtil.checkNetwork(WeShopDetailPageView.getActivity(detailPage))) {
			// The dialog is dismissed by ProductCommentSubmitTask on every path.
			WeShopDetailPageView.getProgressDialog(detailPage).show();
			new Thread(new ProductCommentSubmitTask(this)).start();
		}
	}
	
}
