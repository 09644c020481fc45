/*
 * Fetches the detail page's HTML through NetUtil and stores the result on the view. The view's
 * loading flag makes a run do nothing while it is set. A failed status is posted to the view's
 * handler as HtmlLoadSuccessRunnable, and a thrown exception is posted as HtmlLoadErrorRunnable. A
 * successful result is rendered directly.
 */
package unnamed;

import cn.zhui.client2910072.view.WeiboDetailPageView;

/*
 * 实现从服务器上加载HTML片段
 * 
 */
public final class HtmlLoadRunnable implements Runnable {

	final WeiboDetailPageView weiboDetailView;

	public HtmlLoadRunnable(WeiboDetailPageView _datailView) {

		weiboDetailView = _datailView;

	}

	@Override
	public final void run() {
		if (!WeiboDetailPageView.isLoading(weiboDetailView)) {
			// 防重复请求标志
			WeiboDetailPageView.setLoading(weiboDetailView,true);
			NetUtil.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				// 加载详情内容
				WeiboDetailPageView.setDetailResult(
						weiboDetailView,
						NetUtil.loadHtmlPage(
								WeiboDetailPageView.getActivity(weiboDetailView),
								WeiboDetailPageView.getActionItem(weiboDetailView).zid,
								WeiboDetailPageView.getActionItem(weiboDetailView).actionId,
								"",
								WeiboDetailPageView.getActionItem(weiboDetailView).actionParam,
								1,
								0,
								"",
								"",
								200,
								WeiboDetailPageView.getActionItem(weiboDetailView),true));

				NetUtil.logDebug("ZhuiDebug", "EndLoadingHtml");
				// On a failed status, this branch leaves the loading flag set and the dialog
				// shown. It only posts the runnable that calls the view's handleFailure.
				if (!WeiboDetailPageView.getDetailResult(weiboDetailView).status.success) {

					ContentResult result = WeiboDetailPageView.getDetailResult(weiboDetailView).status;

					WeiboDetailPageView.getHandler(weiboDetailView).post(new HtmlLoadSuccessRunnable(this, result));

				} else {
					WeiboDetailPageView.renderHtml(
							weiboDetailView,
							WeiboDetailPageView.getActivity(weiboDetailView),
							WeiboDetailPageView.getDetailResult(weiboDetailView).html);
					// Clearing the flag after rendering lets a later run load again.
					WeiboDetailPageView.setLoading(weiboDetailView,false);
					WeiboDetailPageView.getLoadingDialog(weiboDetailView).dismiss();
				}

			} catch (Exception e) {
				// Any exception, whether from the request or from rendering, clears the flag and
				// dismisses the dialog before the error prompt is posted, so a retry is not
				// skipped.
				e.printStackTrace();
				WeiboDetailPageView.setLoading(weiboDetailView,false);
				WeiboDetailPageView.getLoadingDialog(weiboDetailView).dismiss();
				// 通告UI线程显示错误
				WeiboDetailPageView.getHandler(weiboDetailView).post(new HtmlLoadErrorRunnable(this, e));
			}
		}
	}

}
