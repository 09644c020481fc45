/*
 * Dialog button handler that only dismisses the dialog; the list view given to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.WeShopCommentListView;

public final class CommentDialogDismissListener implements
		DialogInterface.OnClickListener {

	public CommentDialogDismissListener(WeShopCommentListView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
