/*
 * Dismisses the personal center's progress dialog for the view held by a SecondOrderListLoadTask.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

final class PersonalCenterDismissRunnable implements Runnable {
	private SecondOrderListLoadTask holder;

	PersonalCenterDismissRunnable(SecondOrderListLoadTask o) {
		this.holder = o;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(this.holder.view).dismiss();
	}
}
