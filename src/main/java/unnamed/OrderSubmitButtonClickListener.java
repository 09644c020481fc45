/*
 * Handles the submit click for an order: with a receiver address in the order info it shows the
 * progress dialog and starts the submit task on a new thread, otherwise it shows a toast.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopOrderSubmitView;

public final class OrderSubmitButtonClickListener implements View.OnClickListener {
	final WeShopOrderSubmitView view;
	public OrderSubmitButtonClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}
	@Override
	public final void onClick(View v) {
		if (WeShopOrderSubmitView.getOrderInfo(this.view).receiverAddress != null) {
			WeShopOrderSubmitView.getProgressDialog(this.view).show();
			new Thread(new ItemOrderSubmitTask(this)).start();
		}
		else {
			WeShopOrderSubmitView.showToast(this.view, WeShopOrderSubmitView.getActivity(this.view), "请填写收货地址！");
		}
	}
}
