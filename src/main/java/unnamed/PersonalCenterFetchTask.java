/*
 * Sends the unfollow-store request with the store info's unfollow action parameter, and posts a UI
 * updater to the view's handler only on a successful status; a failure or exception leaves the UI
 * unchanged.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

public final class PersonalCenterFetchTask implements Runnable {
	final WeShopPersonalCenterView view;
	public PersonalCenterFetchTask(WeShopPersonalCenterView view) {
		this.view = view;
	}
	@Override
	public final void run() {
		try {
			PersonalCenterResult result = NetUtil.unfollowStore(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getStoreInfo(this.view).unfollowAction.actionParam);
			if (result.status.success) {
				WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterFetchUiUpdater(this, result));
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
