/*
 * Passes a failed related-list status, on the view's handler, to the detail view's handleFailure
 * along with the view's activity.
 */
package unnamed;

import cn.zhui.client2910072.view.WeiboDetailPageView;

/**
 * 在界面线程处理列表请求返回的失败结果
 */
final class ListLoadSuccessRunnable implements Runnable {

	private ContentResult result;

	private ListLoadRunnable outher;

	ListLoadSuccessRunnable(ListLoadRunnable htmlFetcher,
			ContentResult res) {

		outher = htmlFetcher;
		result = res;
	}

	@Override
	public void run() {

		outher.weiboDetailView.handleFailure(WeiboDetailPageView.getActivity(outher.weiboDetailView), result);
	}
}
