/*
 * Opens the cart's address action on click, passing the cart view's activity and the addressAction
 * from its cart data to ActionHelper.open.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopOrderCartView;

public final class CartAddressClickListener implements View.OnClickListener {
	private WeShopOrderCartView cartView;

	public CartAddressClickListener(WeShopOrderCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public final void onClick(View view) {
		ActionHelper.open(
				WeShopOrderCartView.getActivity(this.cartView),
				WeShopOrderCartView.getCartData(this.cartView).addressAction,
				null);
	}
}
