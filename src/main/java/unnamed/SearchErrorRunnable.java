/*
 * Posted when a search request throws; it only closes the loading dialog and shows no message.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopShopHomeView;

final class SearchErrorRunnable implements Runnable {
	private ItemSearchTask task;

	SearchErrorRunnable(ItemSearchTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getLoadingDialog(task.view).dismiss();
	}
}
