/*
 * Handles clicks on the shake result's card layout by opening the current shake item's first
 * action. An empty action list makes get(0) throw.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CShakeView;

final class ShakeThirdClickListener implements View.OnClickListener {
	// Fields
	private ShakeUpdateTask owner;

	// Constructors
	ShakeThirdClickListener(ShakeUpdateTask task) {
		owner = task;
	}

	@Override
	public final void onClick(View view) {
		ActionHelper.open(CShakeView.getActivity(owner.view), (ActionItem) CShakeView.getShakeItem(owner.view).actionItems
				.get(0), null);
	}
}
