/*
 * Starts the page's background loads once item details are at hand. A cart count task starts when
 * the page has a cart count view and the details ask for a cart. A recommend load task starts
 * unless MyApplication.recommendLoaded is set. Both tasks are stored on the page, where
 * TaskCancelCallback cancels them when the page is destroyed.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.zhui.client2910072.MyApplication;
import cn.zhui.client2910072.view.WeShopDetailPageView;

public final class DetailRefresher implements Callback {

	private WeShopDetailPageView detailPage;

	private ItemDetailResult detailResult;
	
	public DetailRefresher(WeShopDetailPageView detailPage, ItemDetailResult detailResult) {
		this.detailPage = detailPage;
		this.detailResult = detailResult;
	}

	@Override
	public final void call() {
		if ((WeShopDetailPageView.getCartCountView(detailPage) != null) && (this.detailResult.info.showCart)) {
			WeShopDetailPageView.setCartTask(detailPage, new CartCountTask(WeShopDetailPageView.getActivity(detailPage), WeShopDetailPageView.getCartCountView(detailPage), null));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// The shared thread pool runs these tasks, so they do not queue behind other
				// AsyncTasks in the shared serial executor.
				WeShopDetailPageView.getCartTask(detailPage).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				WeShopDetailPageView.getCartTask(detailPage).execute();
			}
		}
		// The flag is static on the application class, so once it is set, no page starts this
		// task.
		if (!MyApplication.recommendLoaded) {
			WeShopDetailPageView.setRecommendTask(detailPage, new RecommendLoadTask(WeShopDetailPageView.getActivity(detailPage)));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getRecommendTask(detailPage).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				WeShopDetailPageView.getRecommendTask(detailPage).execute();
			}
		}
	}
	
}
