package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2910072.view.WeiboDetailPageView;

/**
 * 加载出错时弹出重试对话框
 */
final class HtmlLoadErrorRunnable implements Runnable {

	final HtmlLoadRunnable outher;

	private Exception error;

	HtmlLoadErrorRunnable(HtmlLoadRunnable htmlFetcher, Exception e) {
		outher = htmlFetcher;
		error = e;
	}

	/**
	 * Offers retry or close; builder errors are only printed.
	 */
	@Override
	public void run() {
		try {
			new AlertDialog.Builder(WeiboDetailPageView.getActivity(outher.weiboDetailView))
					.setIcon(2130837662)
					.setTitle(2131165224)
					.setMessage(error.getMessage())
					.setPositiveButton(2131165223,
							new ErrorDialogRetryListener(this))
					.setNegativeButton(2131165225,
							new ErrorDialogCancelListener(this)).show();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
}
