/*
 * Serves as a load-more callback by calling the detail view's loadMore with the view's activity.
 */
package unnamed;

import cn.zhui.client2910072.view.WeiboDetailPageView;

public class WeiboDetailLoadMoreListener implements ListReloadCallbackType {

	private WeiboDetailPageView weiboDetailView;

	public WeiboDetailLoadMoreListener(WeiboDetailPageView _weiboDetailView) {
		
		weiboDetailView = _weiboDetailView;
	}
	
	@Override
	public void call() {

		WeiboDetailPageView.loadMore(weiboDetailView, WeiboDetailPageView.getActivity(weiboDetailView));

	}

}
