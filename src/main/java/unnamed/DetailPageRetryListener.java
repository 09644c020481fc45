/*
 * Retry button of the load-error dialog. It shows the page's progress dialog again and starts the
 * page's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.CommodityDetailPageView;

final class DetailPageRetryListener implements DialogInterface.OnClickListener {
	// Fields
	private DetailPageErrorTask owner;

	// Constructors
	DetailPageRetryListener(DetailPageErrorTask task) {
		owner = task;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		CommodityDetailPageView.getProgressDialog(owner.owner.view).show();
		new Thread(CommodityDetailPageView.getLoadContent(owner.owner.view)).start();
	}
}
