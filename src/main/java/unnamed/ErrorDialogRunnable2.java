package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2910072.view.ActionView;

/**
 * Shows an error dialog offering retry or exit, and marks the view ready.
 */
final class ErrorDialogRunnable2
  implements Runnable
{
  final ActionLoader owner;
  private Exception error;
  
  ErrorDialogRunnable2(ActionLoader owner, Exception error)
  {
    this.owner = owner;
    this.error = error;
  }
  
  public final void run()
  {
    try
    {
      new AlertDialog.Builder(ActionView.getActivity(this.owner.actionView)).setIcon(2130837662).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new RetryClickListener(this)).setNegativeButton(2131165225, new ExitClickListener(this)).show();
      ActionView.setReady(this.owner.actionView, Boolean.valueOf(true));
      return;
    }
    catch (Exception e) {}
  }
}
