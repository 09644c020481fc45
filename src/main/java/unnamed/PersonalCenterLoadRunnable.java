/*
 * Loads one page of personal-center items in the background and hands the outcome to the view's
 * handler. The request adds &kid=2 to the action param and asks for the requested page at 20 per
 * page. Success posts PersonalCenterSuccessRunnable, and failure or an exception posts
 * PersonalCenterErrorRunnable.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadRunnable implements Runnable {
	final WeShopPersonalCenterView view;

	public PersonalCenterLoadRunnable(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			String actionItemParams = WeShopPersonalCenterView.getActionItem(
					this.view).actionParam;
			String url = actionItemParams + "&kid=2";
			OrderListPageResult result = NetUtil.getOrderListPage(
					WeShopPersonalCenterView.getActivity(this.view), url,
					WeShopPersonalCenterView.getRequestPage(this.view), 20);
			// An unsuccessful result, as an exception, dismisses the loading dialog and steps the
			// page back.
			if (result.status.success) {
				// The page fields are set before posting. lastPage compares the requested page
				// with the page count, e.g. page 3 of 3 gives true and page 2 of 3 gives false.
				WeShopPersonalCenterView.setCurrentPage(this.view,
						result.pageInfo.currentPage);
				WeShopPersonalCenterView.setPageCount(this.view,
						result.pageInfo.pageCount);
				// 判断是否为最后一页
				if (WeShopPersonalCenterView.getRequestPage(this.view) == WeShopPersonalCenterView
						.getPageCount(this.view))
					WeShopPersonalCenterView.getListView(this.view).lastPage = true;
				else {
					WeShopPersonalCenterView.getListView(this.view).lastPage = false;
				}
				WeShopPersonalCenterView.getHandler(this.view).post(
						new PersonalCenterSuccessRunnable(this, result));
			} else {
				WeShopPersonalCenterView.getHandler(this.view).post(
						new PersonalCenterErrorRunnable(this));
			}
		} catch (Exception e) {
			// On an exception the dialog is dismissed and the page stepped back.
			WeShopPersonalCenterView.getHandler(this.view).post(
					new PersonalCenterErrorRunnable(this));

			e.printStackTrace();
		}
	}
}
