/*
 * Shows the failed list entry's status message as a toast-style message on the detail page held by
 * the task's listener, using that page's activity.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopDetailPageView;

final class FavoriteAddFailureToast implements Runnable {

	private FavoriteTask task;

	private ListEntry listEntry;

	FavoriteAddFailureToast(FavoriteTask task, ListEntry listEntry) {
		this.task = task;
		this.listEntry = listEntry;
	}

	public final void run() {
		WeShopDetailPageView.showMessage(this.task.listener.detailPage, WeShopDetailPageView.getActivity(this.task.listener.detailPage), this.listEntry.status.message);
	}
}
