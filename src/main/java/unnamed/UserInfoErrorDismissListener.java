/*
 * Button listener for the user info view's error dialog; a click dismisses the dialog, and the
 * view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.WeShopUserInfoView;

/**
 * 关闭对话框
 * 
 * 
 */
public final class UserInfoErrorDismissListener implements
		DialogInterface.OnClickListener {

	public UserInfoErrorDismissListener(WeShopUserInfoView myAccountView) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}

}
