/*
 * Shows the message from the my-orders view's page result, read when the runnable runs, on that
 * view's activity.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopMyOrderView;

final class MyOrderSuccessUpdater implements Runnable {
	private MyOrderHolder holder;

	MyOrderSuccessUpdater(MyOrderHolder o) {
		this.holder = o;
	}

	@Override
	public final void run() {
		WeShopMyOrderView.showMessage(this.holder.view, WeShopMyOrderView
				.getActivity(this.holder.view),
				WeShopMyOrderView.getPageResult(this.holder.view).result.message);
	}
}
