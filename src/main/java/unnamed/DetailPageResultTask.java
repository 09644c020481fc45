/*
 * Runs on the UI handler after a load returns a failed status, and passes that status to the
 * view's showError along with its activity.
 */
package unnamed;

import cn.zhui.client2910072.view.CommodityDetailPageView;

final class DetailPageResultTask implements Runnable {
	// Fields
	private DetailPageLoadTask owner;
	private ContentResult result;

	// Constructors
	DetailPageResultTask(DetailPageLoadTask task, ContentResult result) {
		owner = task;
		this.result = result;
	}

	@Override
	public final void run() {
		owner.view.showError(CommodityDetailPageView.getActivity(owner.view), result);
	}
}
