/*
 * Negative-button handler of the load-error dialog. It finishes the activity that hosts the detail
 * page, reaching the page through the error task and then its load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.CommodityDetailPageView;

final class DetailPageErrorCancelListener implements DialogInterface.OnClickListener {
	// Fields
	private DetailPageErrorTask owner;

	// Constructors
	DetailPageErrorCancelListener(DetailPageErrorTask task) {
		owner = task;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		CommodityDetailPageView.getActivity(owner.owner.view).finish();
	}
}
