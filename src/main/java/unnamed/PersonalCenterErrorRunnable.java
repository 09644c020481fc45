package unnamed;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

/**
 * Dismisses the loading dialog after a failed personal center load, and steps back the page it
 * asked for.
 */
final class PersonalCenterErrorRunnable implements Runnable {
	private PersonalCenterLoadRunnable parent;

	PersonalCenterErrorRunnable(PersonalCenterLoadRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(this.parent.view).dismiss();
		// The page that failed is asked for again by the next "more".
		if (WeShopPersonalCenterView.getRequestPage(this.parent.view) > 1) {
			WeShopPersonalCenterView.setRequestPage(this.parent.view, WeShopPersonalCenterView.getRequestPage(this.parent.view) - 1);
		}
	}
}
