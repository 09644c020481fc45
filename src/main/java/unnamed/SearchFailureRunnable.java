/*
 * Runs on the UI thread after the server reports a failed search. It closes the loading dialog and
 * shows the server's message, and if there is no item adapter yet, the list is given no adapter.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopShopHomeView;

final class SearchFailureRunnable implements Runnable {
	private SearchResult result;

	private ItemSearchTask task;

	SearchFailureRunnable(ItemSearchTask task, SearchResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getLoadingDialog(task.view).dismiss();
		WeShopShopHomeView.showError(task.view, 
				WeShopShopHomeView.getActivity(task.view), this.result.status.message);
		if (WeShopShopHomeView.getItemAdapter(task.view) == null) {
			WeShopShopHomeView.getListView(task.view).setAdapter(null);
		}
	}
}
