/*
 * Shows an exception's message as a long toast over the action view's activity.
 * SpinnerItemSelectedListener posts it to the view's handler when a catalog fetch throws.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2910072.view.ActionView;

final class ErrorToastRunnable
  implements Runnable
{
  private SpinnerItemSelectedListener owner;
  private Exception error;
  
  ErrorToastRunnable(SpinnerItemSelectedListener owner, Exception error)
  {
    this.owner = owner;
    this.error = error;
  }
  
  public final void run()
  {
    Toast.makeText(ActionView.getActivity(this.owner.actionView), this.error.getMessage(), Toast.LENGTH_LONG).show();
  }
}
