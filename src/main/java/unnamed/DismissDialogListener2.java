/*
 * Dialog button handler that only closes the dialog it was clicked in; the evaluation view passed
 * in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.WeShopEvaluationView;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener
{
	public DismissDialogListener2(WeShopEvaluationView view)
	{
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
