/*
 * Runnable that shows the failure status message of a list entry through the detail page that
 * holds the favorite task's listener.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopDetailPageView;

final class UnfavoriteFailureToast implements Runnable {

	private FavoriteTask task;

	private ListEntry listEntry;

	UnfavoriteFailureToast(FavoriteTask task, ListEntry listEntry) {
		this.task = task;
		this.listEntry = listEntry;
	}

	public final void run() {
		WeShopDetailPageView.showMessage(task.listener.detailPage, WeShopDetailPageView.getActivity(task.listener.detailPage), listEntry.status.message);
	}
}
