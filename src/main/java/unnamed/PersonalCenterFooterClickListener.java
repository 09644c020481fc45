/*
 * On a tap on a feed item's footer area, opens the footer's action through ActionHelper and sets
 * the view's reload flag, which the activity result listener checks before reloading.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

final class PersonalCenterFooterClickListener implements View.OnClickListener {
	private PersonalCenterOrderAdapter adapter;
	private DynamicItem item;
	PersonalCenterFooterClickListener(PersonalCenterOrderAdapter adapter, DynamicItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public final void onClick(View v) {
		ActionHelper.open(adapter.activity, item.footer.action, null);
		WeShopPersonalCenterView.setReloadOnResult(adapter.view, true);
	}
}
