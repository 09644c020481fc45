package unnamed;

import cn.zhui.client2910072.view.WeShopDetailPageView;

/**
 * Cancels the recommend and cart tasks with interruption when the page is destroyed, and ends the
 * gallery's scrolling thread; null tasks were never started.
 */
public final class TaskCancelCallback implements DestroyListener {

	private WeShopDetailPageView detailPage;
	
	public TaskCancelCallback(WeShopDetailPageView detailPage) {
		this.detailPage = detailPage;
	}

	@Override
	public final void onDestroy() {
		if (WeShopDetailPageView.getRecommendTask(detailPage) != null) {
			WeShopDetailPageView.getRecommendTask(detailPage).cancel(true);
		}
		if (WeShopDetailPageView.getCartTask(detailPage) != null) {
			WeShopDetailPageView.getCartTask(detailPage).cancel(true);
		}
		WeShopDetailPageView.getScrollThread(detailPage).interrupt();
	}
	
}
