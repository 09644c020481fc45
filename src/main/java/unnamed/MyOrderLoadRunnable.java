/*
 * Applies a loaded page of orders to the my-orders view. It hides the progress view and appends
 * the page's order groups to the view's item list. For page 2 onward it refreshes the existing
 * adapter; for page 1 it builds a new MyOrderAdapter and sets it on the list view. An empty page
 * leaves the adapter untouched, and the loading flag is cleared in every case.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopMyOrderView;

import java.util.Iterator;

public final class MyOrderLoadRunnable implements Runnable {
	private WeShopMyOrderView view;

	public MyOrderLoadRunnable(WeShopMyOrderView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopMyOrderView.getProgressView(this.view).setVisibility(View.GONE);
		if (WeShopMyOrderView.getPageResult(this.view).orders.size() > 0) {
			Iterator localIterator = WeShopMyOrderView.getPageResult(this.view).orders
					.iterator();
			while (localIterator.hasNext()) {
				OrderGroup localOrderGroup = (OrderGroup) localIterator.next();
				WeShopMyOrderView.getItems(this.view).add(localOrderGroup);
			}
			if (WeShopMyOrderView.getPage(this.view) > 1) {
				WeShopMyOrderView.getOrderAdapter(this.view).items = WeShopMyOrderView
						.getItems(this.view);
				WeShopMyOrderView.getOrderAdapter(this.view)
						.notifyDataSetChanged();
			} else {
				WeShopMyOrderView.setOrderAdapter(this.view,
						new MyOrderAdapter(this.view, WeShopMyOrderView
								.getActivity(this.view), WeShopMyOrderView
								.getAdapterSource(this.view), WeShopMyOrderView
								.getItems(this.view)));

				WeShopMyOrderView.getListView(this.view).setAdapter(
						WeShopMyOrderView.getOrderAdapter(this.view));
			}
		}
		WeShopMyOrderView.setLoading(this.view, false);
	}
}
