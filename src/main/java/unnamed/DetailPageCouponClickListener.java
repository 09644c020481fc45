/*
 * Handles clicks on the detail page's product button by opening the page's stored product action
 * through ActionHelper, using the update task's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CommodityDetailPageView;

final class DetailPageCouponClickListener implements View.OnClickListener {
	// Fields
	private DetailPageUpdateTask owner;

	// Constructors
	DetailPageCouponClickListener(DetailPageUpdateTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		ActionHelper.open(owner.activity,
				CommodityDetailPageView.getProductAction(owner.view), null);
	}
}
