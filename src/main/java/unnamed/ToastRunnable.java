/*
 * Shows a server-supplied failure message as a long toast over the action view's activity.
 * SpinnerItemSelectedListener posts it to the view's handler when a catalog request reports
 * failure.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2910072.view.ActionView;

final class ToastRunnable
  implements Runnable
{
  private SpinnerItemSelectedListener owner;
  private String message;
  
  ToastRunnable(SpinnerItemSelectedListener owner, String message)
  {
    this.owner = owner;
    this.message = message;
  }
  
  public final void run()
  {
    Toast.makeText(ActionView.getActivity(this.owner.actionView), this.message, Toast.LENGTH_LONG).show();
  }
}
