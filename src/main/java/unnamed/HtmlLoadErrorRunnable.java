/*
 * Shows an alert with the load exception's message and two buttons: retry, which reloads the HTML,
 * and close, which finishes the page.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2910072.view.WeiboDetailPageView;

/**
 * 加载出错时弹出重试对话框
 */
final class HtmlLoadErrorRunnable implements Runnable {

	/**
	 * Package-visible so that both dialog listeners can reach the detail view through it.
	 */
	final HtmlLoadRunnable outher;

	private Exception error;

	HtmlLoadErrorRunnable(HtmlLoadRunnable htmlFetcher, Exception e) {
		outher = htmlFetcher;
		error = e;
	}

	@Override
	public void run() {
		// Any failure while building or showing the dialog is only printed, so no prompt appears.
		try {
			new AlertDialog.Builder(WeiboDetailPageView.getActivity(outher.weiboDetailView))
					.setIcon(R.drawable.alert_icon)
					.setTitle(R.string.dialog_title)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.retry,
							new ErrorDialogRetryListener(this))
					.setNegativeButton(R.string.close,
							new ErrorDialogCancelListener(this)).show();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
}
