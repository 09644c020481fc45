/*
 * Requests an order list page, with arguments 1 and 20, for the view's action parameter on a
 * worker thread. On success it stores the returned store info and posts the header refresh to the
 * view's handler; otherwise nothing changes.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

final class PersonalCenterLoadTask implements Runnable {
	final PersonalCenterActivityResultListener owner;
	PersonalCenterLoadTask(PersonalCenterActivityResultListener owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		try {
			OrderListPageResult response = NetUtil.getOrderListPage(WeShopPersonalCenterView.getActivity(owner.view), WeShopPersonalCenterView.getActionItem(owner.view).actionParam, 1, 20);
			if (response.status.success) {
				// Store info is set before the post, so the posted updater reads the new follow
				// state and fan count.
				WeShopPersonalCenterView.setStoreInfo(owner.view, response.storeInfo);
				WeShopPersonalCenterView.getHandler(owner.view).post(new PersonalCenterLoadUiUpdater(this));
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
