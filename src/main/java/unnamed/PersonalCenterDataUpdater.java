/*
 * Applies a fetched page of results to the personal center view. It records the page position,
 * sets the list's last-page flag, dismisses the progress dialog and stores the result. It then
 * merges or replaces the product list, rebuilds the pair list for the pair adapter when needed,
 * and switches between the list and the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

final class PersonalCenterDataUpdater implements Runnable {
	private PersonalCenterRefreshRunnable owner;
	private OrderListPageResult response;
	PersonalCenterDataUpdater(PersonalCenterRefreshRunnable owner, OrderListPageResult response) {
		this.owner = owner;
		this.response = response;
	}
	@Override
	public final void run() {
		WeShopPersonalCenterView.setCurrentPage(this.owner.view, response.pageInfo.currentPage);

		WeShopPersonalCenterView.setPageCount(this.owner.view, response.pageInfo.pageCount);

		// Page 3 of 3 sets the last-page flag; page 2 of 3 clears it.
		if (WeShopPersonalCenterView.getCurrentPage(this.owner.view) == WeShopPersonalCenterView.getPageCount(this.owner.view)) {
			WeShopPersonalCenterView.getListView(this.owner.view).lastPage = true;
		}
		else {
			WeShopPersonalCenterView.getListView(this.owner.view).lastPage = false;
		}

		WeShopPersonalCenterView.getProgressDialog(this.owner.view).dismiss();

		WeShopPersonalCenterView.setResult(this.owner.view, this.response);
		// Pages after the first are appended to the product list, and the pair list is rebuilt
		// from the whole list so the adapter shows every page loaded so far.
		if (WeShopPersonalCenterView.getCurrentPage(this.owner.view) > 1) {
			WeShopPersonalCenterView.getProductList(this.owner.view).addAll(this.response.items);
			WeShopPersonalCenterView.setPairList(this.owner.view, WeShopPersonalCenterView.buildPairList(this.owner.view, WeShopPersonalCenterView.getProductList(this.owner.view)));

			WeShopPersonalCenterView.getPairAdapter(this.owner.view).items = WeShopPersonalCenterView.getPairList(this.owner.view);
			WeShopPersonalCenterView.getPairAdapter(this.owner.view).notifyDataSetChanged();
		}
		else {
			// On page one the product list is replaced, but the adapter only gets new pairs while
			// a refresh is in progress and the adapter exists; that refresh flag is cleared here.
			WeShopPersonalCenterView.setProductList(this.owner.view, response.items);
			if (WeShopPersonalCenterView.isRefreshing(this.owner.view) && WeShopPersonalCenterView.getPairAdapter(this.owner.view) != null) {
				WeShopPersonalCenterView.setRefreshing(this.owner.view, false);
				WeShopPersonalCenterView.setPairList(this.owner.view, WeShopPersonalCenterView.buildPairList(this.owner.view, response.items));

				WeShopPersonalCenterView.getPairAdapter(this.owner.view).items = WeShopPersonalCenterView.getPairList(this.owner.view);
				WeShopPersonalCenterView.getPairAdapter(this.owner.view).notifyDataSetChanged();
			}
		}

		// The choice uses the stored product list, so an empty first page shows the empty view and
		// hides the list.
		if (WeShopPersonalCenterView.getProductList(this.owner.view).size() > 0) {
			WeShopPersonalCenterView.getListView(this.owner.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.GONE);
		}
		else {
			WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(this.owner.view).setVisibility(View.GONE);
		}
	}
}
