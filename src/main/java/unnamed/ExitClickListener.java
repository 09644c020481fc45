/*
 * Dialog button handler that closes the action view's activity, reaching that view through the
 * FormLoadErrorRunnable and its owner.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.ActionView;

final class ExitClickListener
  implements DialogInterface.OnClickListener
{
  private FormLoadErrorRunnable owner;
  
  ExitClickListener(FormLoadErrorRunnable owner)
  {
    this.owner = owner;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    ActionView.getActivity(this.owner.owner.actionView).finish();
  }
}
