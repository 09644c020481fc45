/*
 * On a tap on a pair row's right cell, opens that item's action through ActionHelper and sets the
 * view's reload flag, so the activity result listener reloads data.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

final class PersonalCenterPairRightClickListener implements View.OnClickListener {
	private PersonalCenterPairAdapter adapter;
	private PersonalCenterItem item;
	PersonalCenterPairRightClickListener(PersonalCenterPairAdapter adapter, PersonalCenterItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public final void onClick(View v) {
		ActionHelper.open(adapter.activity, item.action, null);
		WeShopPersonalCenterView.setReloadOnResult(adapter.view, true);
	}
}
