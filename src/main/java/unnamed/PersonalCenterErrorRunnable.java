package unnamed;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

/**
 * Dismisses the loading dialog after a failed personal center load.
 */
final class PersonalCenterErrorRunnable implements Runnable {
	private PersonalCenterLoadRunnable parent;

	PersonalCenterErrorRunnable(PersonalCenterLoadRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(this.parent.view).dismiss();
	}
}
