/*
 * Button listener for the shop home's error dialog; a click dismisses the dialog that was clicked.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.WeShopShopHomeView;

public final class ShopHomeErrorDismissListener implements
		DialogInterface.OnClickListener {
	public ShopHomeErrorDismissListener(WeShopShopHomeView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
