/*
 * Handles the close button of the load-error dialog by finishing the activity that hosts the
 * detail view, which it reaches through the error runnable's HtmlLoadRunnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.WeiboDetailPageView;

// 取消时关闭页面
final class ErrorDialogCancelListener implements
		DialogInterface.OnClickListener {

	private HtmlLoadErrorRunnable outher;

	ErrorDialogCancelListener(HtmlLoadErrorRunnable htmlLoadErrorRunnable) {
		outher = htmlLoadErrorRunnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		WeiboDetailPageView.getActivity(outher.outher.weiboDetailView).finish();
	}

}
