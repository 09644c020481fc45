/*
 * Applies a successful order-list page to the personal center when posted for a
 * SecondOrderListLoadTask. It stores the server's current page and page count, flags the list
 * view's last page, dismisses the progress dialog and stores the result. Page 2 onward appends the
 * items and refreshes the adapter. Page 1 replaces the items, then either refreshes the existing
 * adapter during a refresh or installs a new PersonalCenterOrderAdapter. The list or the empty
 * view is shown depending on whether any order items remain.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

final class PersonalCenterUpdater implements Runnable {
	private OrderListPageResult result;
	private SecondOrderListLoadTask holder;

	PersonalCenterUpdater(SecondOrderListLoadTask o,
			OrderListPageResult mylistpageresult) {
		this.holder = o;
		this.result = mylistpageresult;
	}

	@Override
	public final void run() {

		// lastPage compares the server's current page with the page count, not the requested page;
		// e.g. page 4 of 4 sets it true.
		WeShopPersonalCenterView.setCurrentPage(this.holder.view,
				this.result.pageInfo.currentPage);
		WeShopPersonalCenterView.setPageCount(this.holder.view,
				this.result.pageInfo.pageCount);
		// 判断是否为最后一页
		if (WeShopPersonalCenterView.getCurrentPage(this.holder.view) == WeShopPersonalCenterView
				.getPageCount(this.holder.view))
			WeShopPersonalCenterView.getListView(this.holder.view).lastPage = true;
		else {
			WeShopPersonalCenterView.getListView(this.holder.view).lastPage = false;
		}
		WeShopPersonalCenterView.getProgressDialog(this.holder.view).dismiss();
		WeShopPersonalCenterView.setResult(this.holder.view, this.result);

		// The branch follows the page the server reports, so a reply for page 1 is treated as a
		// fresh list.
		if (WeShopPersonalCenterView.getCurrentPage(this.holder.view) > 1) {
			WeShopPersonalCenterView.getOrderItems(this.holder.view).addAll(
					this.result.items);
			WeShopPersonalCenterView.getOrderAdapter(this.holder.view)
					.notifyDataSetChanged();
		} else {
			WeShopPersonalCenterView.setItems(this.holder.view,
					this.result.items);
			if (WeShopPersonalCenterView.isRefreshing(this.holder.view)
					&& (WeShopPersonalCenterView
							.getOrderAdapter(this.holder.view) != null)) {
				// During a refresh the existing adapter is pointed at the new items, and the
				// refreshing flag is cleared once it has been notified.
				WeShopPersonalCenterView.getOrderAdapter(this.holder.view).items = this.result.items;
				WeShopPersonalCenterView.getOrderAdapter(this.holder.view)
						.notifyDataSetChanged();
				WeShopPersonalCenterView.setRefreshing(this.holder.view, false);
			} else {
				WeShopPersonalCenterView.setOrderAdapter(this.holder.view,
						new PersonalCenterOrderAdapter(this.holder.view,
								WeShopPersonalCenterView
										.getActivity(this.holder.view),
								WeShopPersonalCenterView
										.getOrderItems(this.holder.view)));

				WeShopPersonalCenterView.getListView(this.holder.view)
						.setAdapter(
								WeShopPersonalCenterView
										.getOrderAdapter(this.holder.view));
			}

		}

		if (WeShopPersonalCenterView.getOrderItems(this.holder.view).size() > 0) {
			WeShopPersonalCenterView.getListView(this.holder.view)
					.setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(this.holder.view)
					.setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getListView(this.holder.view)
					.setVisibility(View.GONE);
			WeShopPersonalCenterView.getEmptyView(this.holder.view)
					.setVisibility(View.VISIBLE);
		}
	}
}
