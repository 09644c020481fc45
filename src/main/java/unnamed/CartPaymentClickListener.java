/*
 * Handles a payment click on the order cart, showing the loading dialog first. With no address in
 * the cart data, it starts BaseActivity for result with request code 60234, passing an ActionItem
 * of type 211 with IsModify false and IsFirst true. Otherwise a ReceiverAddressTask runs on a new
 * thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopOrderCartView;

public final class CartPaymentClickListener implements View.OnClickListener {
	final WeShopOrderCartView cartView;

	public CartPaymentClickListener(final WeShopOrderCartView wsorderview) {
		this.cartView = wsorderview;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderCartView.getLoadingDialog(this.cartView).show();
		if (!WeShopOrderCartView.getCartData(this.cartView).hasAddress) {
			Intent intent = new Intent(WeShopOrderCartView.getActivity(this.cartView), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 211;
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderCartView.getActivity(this.cartView).startActivityForResult(intent, 60234);
			// The dialog closes here because nothing else runs on this branch.
			WeShopOrderCartView.getLoadingDialog(this.cartView).dismiss();
		} else {
			new Thread(new ReceiverAddressTask(this)).start();
		}
	}
}
