/*
 * Serves as a callback that makes the detail view's activity show the detail result currently
 * stored on the view, such as the one HtmlLoadRunnable sets.
 */
package unnamed;

import cn.zhui.client2910072.view.WeiboDetailPageView;

public class WeiboDetailRefreshListener implements Callback {

	private WeiboDetailPageView weiboDetailView;

	public WeiboDetailRefreshListener(WeiboDetailPageView _weiboDetailView) {
		
		weiboDetailView = _weiboDetailView;
	}
	
	@Override
	public void call() {

		WeiboDetailPageView.getActivity(weiboDetailView).showResult(WeiboDetailPageView.getDetailResult(weiboDetailView));

	}
}
