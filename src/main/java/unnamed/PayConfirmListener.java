/*
 * Dialog button handler that starts a payment check on a new thread. It keeps the activity and a
 * result code, and the success path forwards that code to the next screen.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.WeShopPayActivity;

public final class PayConfirmListener
  implements DialogInterface.OnClickListener
{
  final WeShopPayActivity activity;
  final int resultCode;

  public PayConfirmListener(WeShopPayActivity activity, int resultCode)
  {
    this.activity = activity;
    this.resultCode = resultCode;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(new PayCheckTask(this, dialog)).start();
  }
}
