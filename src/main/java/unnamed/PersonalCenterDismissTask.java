/*
 * Dismisses the personal center's progress dialog, reaching the view through the refresh runnable
 * that created it.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

final class PersonalCenterDismissTask implements Runnable {
	private PersonalCenterRefreshRunnable owner;
	PersonalCenterDismissTask(PersonalCenterRefreshRunnable owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(this.owner.view).dismiss();
	}
}
