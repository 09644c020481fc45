/*
 * Handles clicks on the detail page's link block by opening the page's stored link action through
 * ActionHelper from the update task's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CommodityDetailPageView;

final class DetailPageLinkClickListener implements View.OnClickListener {
	// Fields
	private DetailPageUpdateTask owner;

	// Constructors
	DetailPageLinkClickListener(DetailPageUpdateTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		ActionHelper.open(owner.activity,
				CommodityDetailPageView.getLinkAction(owner.view), null);
	}
}
