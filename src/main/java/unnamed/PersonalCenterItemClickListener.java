/*
 * On a tap on a feed item's thumbnail, opens the product's action through ActionHelper and sets
 * the view's reload flag, which the activity result listener checks before reloading.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

final class PersonalCenterItemClickListener implements View.OnClickListener {
	private PersonalCenterOrderAdapter adapter;
	private DynamicItem item;
	PersonalCenterItemClickListener(PersonalCenterOrderAdapter adapter, DynamicItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public final void onClick(View v) {
		ActionHelper.open(adapter.activity, item.product.action, null);
		WeShopPersonalCenterView.setReloadOnResult(adapter.view, true);
	}
}
