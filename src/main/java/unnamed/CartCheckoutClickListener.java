/*
 * Handles the checkout click: with an address in the cart data it shows the loading dialog and
 * posts a CartSubmitTask to the cart view's handler view, and without one it asks the user to fill
 * in a delivery address.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopOrderCartView;

//结算
public final class CartCheckoutClickListener implements View.OnClickListener {
	final WeShopOrderCartView cartView;

	public CartCheckoutClickListener(WeShopOrderCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public final void onClick(View view) {

		if (WeShopOrderCartView.getCartData(this.cartView).address != null) {
			WeShopOrderCartView.getLoadingDialog(this.cartView).show();
			WeShopOrderCartView.getHandlerView(this.cartView).post(new CartSubmitTask(this));
		}else{
			WeShopOrderCartView.showMessage(this.cartView, WeShopOrderCartView.getActivity(this.cartView), "请填写收货地址！");
		}
	}
}
