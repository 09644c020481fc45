/*
 * Dialog button handler that only dismisses the dialog it is attached to; it does not keep the
 * view passed to the constructor.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.WeShopOrderSubmitView;

public final class DialogDismissListener
  implements DialogInterface.OnClickListener
{
  public DialogDismissListener(WeShopOrderSubmitView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
