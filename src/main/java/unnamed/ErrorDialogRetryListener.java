/*
 * Handles the retry button of the load-error dialog. It starts the detail view's HTML loader on a
 * new Thread, then shows the view's loading dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.WeiboDetailPageView;

final class ErrorDialogRetryListener implements
		DialogInterface.OnClickListener {

	private HtmlLoadErrorRunnable outher;

	ErrorDialogRetryListener(HtmlLoadErrorRunnable htmlLoadErrorRunnable) {
		outher = htmlLoadErrorRunnable;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		new Thread(WeiboDetailPageView.getHtmlLoader(outher.outher.weiboDetailView)).start();
		WeiboDetailPageView.getLoadingDialog(outher.outher.weiboDetailView).show();
	}
}
