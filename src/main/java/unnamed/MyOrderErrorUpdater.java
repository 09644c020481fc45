/*
 * Shows the message of a caught exception on the my-orders view held by the given MyOrderHolder,
 * using that view's activity.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopMyOrderView;

final class MyOrderErrorUpdater implements Runnable {
	private Exception error;
	private MyOrderHolder holder;

	MyOrderErrorUpdater(MyOrderHolder o, Exception ex) {
		this.holder = o;
		this.error = ex;
	}

	@Override
	public final void run() {
		WeShopMyOrderView.showMessage(this.holder.view, WeShopMyOrderView
				.getActivity(this.holder.view), this.error.getMessage());
	}
}
