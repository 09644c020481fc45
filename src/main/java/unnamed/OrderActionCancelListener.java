/*
 * Cancel button of an order view's dialog: it only closes the dialog and keeps no reference to the
 * view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.WeShopMyOrderView;

public final class OrderActionCancelListener implements DialogInterface.OnClickListener {

	public OrderActionCancelListener(final WeShopMyOrderView orderview) {
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
