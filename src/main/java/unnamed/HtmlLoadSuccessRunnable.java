/*
 * Passes a failed detail-load status, together with the view's activity, to the detail view's
 * handleFailure. HtmlLoadRunnable posts it to the view's handler.
 */
package unnamed;

import cn.zhui.client2910072.view.WeiboDetailPageView;

/**
 * 在界面线程处理请求返回的失败结果
 */
final class HtmlLoadSuccessRunnable implements Runnable {

	private ContentResult result;

	private HtmlLoadRunnable outher;

	HtmlLoadSuccessRunnable(HtmlLoadRunnable httpSuccessRunnable,
			ContentResult res) {
		this.outher = httpSuccessRunnable;
		this.result = res;
	}

	@Override
	public void run() {
		outher.weiboDetailView.handleFailure(WeiboDetailPageView.getActivity(outher.weiboDetailView), result);
	}
}
