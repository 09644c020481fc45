/*
 * On click, opens the address action stored in the view's order info through ActionHelper, with
 * the view's activity and null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView view;
	public OrderSubmitClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}
	@Override
	public final void onClick(View v) {
		ActionHelper.open(WeShopOrderSubmitView.getActivity(this.view), WeShopOrderSubmitView.getOrderInfo(this.view).addressAction, null);
	}
}
