/*
 * Applies a successful personal-center page once posted to the view's handler. It dismisses the
 * progress dialog, stores the result, and flattens the inner items of each DynamicItem into the
 * view's product list. The list is then re-paired with buildPairList for the pair adapter. Page 2
 * onward appends and refreshes. Page 1 clears and refreshes during a refresh with an existing
 * adapter, and otherwise appends and installs a new PersonalCenterPairAdapter. The list or the
 * empty view is shown depending on whether any products remain.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

final class PersonalCenterSuccessRunnable implements Runnable {
	private PersonalCenterLoadRunnable parent;
	private OrderListPageResult result;

	PersonalCenterSuccessRunnable(PersonalCenterLoadRunnable parent,
			OrderListPageResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(this.parent.view).dismiss();
		WeShopPersonalCenterView.setResult(this.parent.view, this.result);

		// Every page adds all inner items of each dynamic item; pages after the first append them.
		if (WeShopPersonalCenterView.getRequestPage(this.parent.view) > 1) {

			for (int i = 0; i < this.result.items.size(); i++) {
				for (int j = 0; j < ((DynamicItem) this.result.items.get(i)).innerItem.items
						.size(); j++) {
					WeShopPersonalCenterView
							.getProductList(this.parent.view)
							.add(((DynamicItem) this.result.items.get(i)).innerItem.items
									.get(j));
				}
			}
			// The current page is reset from countItems over the whole product list, replacing the
			// value PersonalCenterLoadRunnable took from the server reply.
			WeShopPersonalCenterView.setCurrentPage(this.parent.view,
					WeShopPersonalCenterView.countItems(this.parent.view,
							WeShopPersonalCenterView.getProductList(this.parent.view)));
			// The rows are paired again so that the new products show.
			WeShopPersonalCenterView.getPairAdapter(this.parent.view).items = WeShopPersonalCenterView.buildPairList(this.parent.view, WeShopPersonalCenterView.getProductList(this.parent.view));
			WeShopPersonalCenterView.getPairAdapter(this.parent.view)
					.notifyDataSetChanged();
		} else {
			// A refresh with an adapter in place clears the old products first, so page 1 replaces
			// them instead of duplicating them; the refreshing flag is cleared at the end of this
			// branch.
			if (WeShopPersonalCenterView.isRefreshing(this.parent.view)
					&& (WeShopPersonalCenterView
							.getPairAdapter(this.parent.view) != null)) {
				WeShopPersonalCenterView.getProductList(this.parent.view)
						.clear();
				for (int i = 0; i < this.result.items.size(); i++) {
					for (int j = 0; j < ((DynamicItem) this.result.items.get(i)).innerItem.items
							.size(); j++) {
						WeShopPersonalCenterView
								.getProductList(this.parent.view)
								.add(((DynamicItem) this.result.items.get(i)).innerItem.items
										.get(j));
					}
				}
				WeShopPersonalCenterView.setCurrentPage(this.parent.view,
						WeShopPersonalCenterView.countItems(
								this.parent.view,
								WeShopPersonalCenterView.getProductList(this.parent.view)));
				WeShopPersonalCenterView
						.getPairAdapter(this.parent.view).items = WeShopPersonalCenterView
						.buildPairList(this.parent.view, WeShopPersonalCenterView.getProductList(this.parent.view));
				WeShopPersonalCenterView.getPairAdapter(this.parent.view)
						.notifyDataSetChanged();
				WeShopPersonalCenterView.setRefreshing(this.parent.view, false);
			} else {
				// With no adapter yet, or outside a refresh, the products are appended and a new
				// pair adapter is built and set on the list view.
				for (int i = 0; i < this.result.items.size(); i++) {
					for (int j = 0; j < ((DynamicItem) this.result.items.get(i)).innerItem.items
							.size(); j++) {
						WeShopPersonalCenterView
								.getProductList(this.parent.view)
								.add(((DynamicItem) this.result.items.get(i)).innerItem.items
										.get(j));
					}
				}
				WeShopPersonalCenterView.setCurrentPage(this.parent.view,
						WeShopPersonalCenterView.countItems(
								this.parent.view,
								WeShopPersonalCenterView.getProductList(this.parent.view)));
				WeShopPersonalCenterView.setPairAdapter(this.parent.view,
						new PersonalCenterPairAdapter(this.parent.view,
								WeShopPersonalCenterView
										.getActivity(this.parent.view),
								WeShopPersonalCenterView
										.buildPairList(this.parent.view, WeShopPersonalCenterView.getProductList(this.parent.view))));
				WeShopPersonalCenterView.getListView(this.parent.view)
						.setAdapter(
								WeShopPersonalCenterView
										.getPairAdapter(this.parent.view));
			}

		}
		// Visibility follows the product list after the update; e.g. an empty first page shows the
		// empty view and hides the list.
		if (WeShopPersonalCenterView.getProductList(this.parent.view).size() > 0) {
			WeShopPersonalCenterView.getListView(this.parent.view)
					.setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(this.parent.view)
					.setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getEmptyView(this.parent.view)
					.setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(this.parent.view)
					.setVisibility(View.GONE);
		}
	}
}
