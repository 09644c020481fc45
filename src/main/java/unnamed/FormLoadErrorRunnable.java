/*
 * Shows an error dialog over the action view's activity with the loading exception's message and
 * retry and close buttons. Both button listeners receive this runnable so they can reach owner.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2910072.view.ActionView;

final class FormLoadErrorRunnable
  implements Runnable
{
  final ActionLoader owner;
  private Exception error;
  
  FormLoadErrorRunnable(ActionLoader owner, Exception error)
  {
    this.owner = owner;
    this.error = error;
  }
  
  public final void run()
  {
    try
    {
      new AlertDialog.Builder(ActionView.getActivity(this.owner.actionView)).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener(this)).setNegativeButton(R.string.close, new ExitClickListener(this)).show();
      // Runs only after show returns; if building the dialog throws, the empty catch skips marking
      // the view ready.
      ActionView.setReady(this.owner.actionView, Boolean.valueOf(true));
      return;
    }
    catch (Exception e) {}
  }
}
