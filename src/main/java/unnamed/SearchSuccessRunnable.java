/*
 * Runs on the UI thread after a successful search. The first result creates a ShopItemAdapter over
 * the stored rows and attaches it to the list. Later results hand the adapter the new rows, notify
 * it and clear the new-search flag.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopShopHomeView;

final class SearchSuccessRunnable implements Runnable {
	private ItemSearchTask task;

	SearchSuccessRunnable(ItemSearchTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getLoadingDialog(task.view).dismiss();
		if (WeShopShopHomeView.getItemAdapter(task.view) == null) {
			WeShopShopHomeView.setItemAdapter(task.view, new ShopItemAdapter(task.view, WeShopShopHomeView.getActivity(task.view),
					WeShopShopHomeView.getRows(task.view)));
			WeShopShopHomeView.getListView(task.view).setAdapter(WeShopShopHomeView.getItemAdapter(task.view));
		} else {
			WeShopShopHomeView.getItemAdapter(task.view).setData(WeShopShopHomeView.getRows(task.view));
			WeShopShopHomeView.getItemAdapter(task.view).notifyDataSetChanged();
			if (WeShopShopHomeView.isNewSearch(task.view)) {
				WeShopShopHomeView.setNewSearch(task.view, false);
			}
		}
	}
}
