/*
 * Reloads the personal center's requested page, 20 per page, using the action param as is, with no
 * kid added. A successful result is posted to the handler as a PersonalCenterDataUpdater; a failed
 * result or an exception posts PersonalCenterDismissTask.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshRunnable implements Runnable {
	final WeShopPersonalCenterView view;

	public PersonalCenterRefreshRunnable(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			OrderListPageResult result = NetUtil.getOrderListPage(
					WeShopPersonalCenterView.getActivity(this.view),
					WeShopPersonalCenterView.getActionItem(this.view).actionParam,
					WeShopPersonalCenterView.getRequestPage(this.view), 20);

			// Successful results are applied; a failed result only dismisses the loading dialog.
			if (result.status.success) {
				WeShopPersonalCenterView.getHandler(this.view).post(
						new PersonalCenterDataUpdater(this, result));
			} else {
				WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterDismissTask(this));
			}
		} catch (Exception e) {
			WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterDismissTask(this));
			e.printStackTrace();
		}
	}
}
