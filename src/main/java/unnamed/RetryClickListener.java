/*
 * Dialog button handler for a failed form load. It shows the loading dialog again and reruns the
 * view's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.ActionView;

final class RetryClickListener
  implements DialogInterface.OnClickListener
{
  private FormLoadErrorRunnable owner;
  
  RetryClickListener(FormLoadErrorRunnable owner)
  {
    this.owner = owner;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    ActionView.getLoadingDialog(this.owner.owner.actionView).show();
    new Thread(ActionView.getLoadRunnable(this.owner.owner.actionView)).start();
  }
}
