/*
 * Shows the server message of a failed cart submit on the cart view. CartSubmitRunnable posts it
 * through the cart view's handler view when the result is unsuccessful.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopOrderCartView;

final class CartSubmitErrorRunnable implements Runnable {
	private CartSubmitRunnable parent;
	private CartSubmitResult result;

	CartSubmitErrorRunnable(CartSubmitRunnable parent,
			CartSubmitResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopOrderCartView.showMessage(this.parent.task.checkoutListener.cartView,
				WeShopOrderCartView.getActivity(this.parent.task.checkoutListener.cartView),
				this.result.result.message);
	}
}
