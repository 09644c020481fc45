/*
 * Uses the cart view's stored cart result to either show the empty screen or flatten the shop
 * groups into one row list with a new CartListAdapter over it. The row list is replaced, not
 * appended to, on each run, and the total price text is reset to 0.00.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopCartView;

import java.util.ArrayList;

public final class CartListUpdateTask implements Runnable {
	private WeShopCartView view;

	public CartListUpdateTask(WeShopCartView weShopCartView) {
		view = weShopCartView;
	}

	@Override
	public final void run() {
		// The empty screen shows when groups is null, or when the status is success and there are
		// no groups, since && binds tighter than ||. A failed status with zero groups takes the
		// else branch and shows an empty list.
		if ((WeShopCartView.getCartResult(view).groups == null)
				|| (WeShopCartView.getCartResult(view).status.success) && (WeShopCartView.getCartResult(view).groups.size() == 0)) {
			view.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
			view.findViewById(R.id.cart_view).setVisibility(View.GONE);
			view.findViewById(R.id.cart_bottom_view).setVisibility(View.GONE);
			view.findViewById(R.id.cart_loading_view).setVisibility(View.GONE);
		} else {
			ArrayList cartList = WeShopCartView.getCartResult(view).groups;
			WeShopCartView.setCartItems(view, new ArrayList());
			// flatten the groups: a header row per group (only when there are several), then its items
			for (int i = 0; i < cartList.size(); i++) {
				CartItem cartItem = new CartItem();
				cartItem.shopName = ((CartGroup) cartList.get(i)).shopName;
				cartItem.shopId = ((CartGroup) cartList.get(i)).shopId;
				cartItem.shopIcon = ((CartGroup) cartList.get(i)).shopIcon;
				// The header row holds only shop fields and is skipped when there is one shop.
				// Example: two shops with 3 and 1 items give 6 rows; one shop with 3 items gives
				// 3.
				if (WeShopCartView.getCartResult(view).groups.size() != 1) {
					WeShopCartView.getCartItems(view).add(cartItem);
				}
				for (int j = 0; j < ((CartGroup) cartList.get(i)).items.size(); j++) {
					WeShopCartView.getCartItems(view).add((CartItem) ((CartGroup) cartList.get(i)).items.get(j));
				}
			}
			WeShopCartView.getTotalPriceView(view).setText("0.00");
			WeShopCartView.setAdapter(view, new CartListAdapter(view, WeShopCartView.getActivity(view), WeShopCartView.getCartItems(view)));
			WeShopCartView.getListView(view).setAdapter(WeShopCartView.getAdapter(view));
		}
	}
}
