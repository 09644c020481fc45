package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.WeShopShopHomeView;

/**
 * Only closes the dialog. The view argument is not kept.
 */
public final class DismissDialogListener5 implements
		DialogInterface.OnClickListener {
	public DismissDialogListener5(WeShopShopHomeView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
