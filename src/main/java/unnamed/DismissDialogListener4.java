package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.WeShopMyOrderView;

/**
 * Dialog button listener that only dismisses the dialog; the view argument is ignored.
 */
public final class DismissDialogListener4 implements DialogInterface.OnClickListener {

	public DismissDialogListener4(final WeShopMyOrderView orderview) {
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		paramDialogInterface.dismiss();
	}
}
