/*
 * Shows an alert with the exception's message and retry and exit buttons, whose listeners receive
 * this runnable. Because run() builds a dialog, it has to be posted to the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2910072.main;

public final class ErrorDialogRunnable
  implements Runnable
{
  public ErrorDialogRunnable(main activity, Exception exception)
  {
    this.activity = activity;
    this.exception = exception;
  }
  
  final main activity;
  private Exception exception;

  public final void run()
  {
    new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(exception.getMessage()).setPositiveButton(R.string.retry, new RetryDialogListener(this)).setNegativeButton(R.string.exit, new ErrorDialogExitListener(this)).show();
  }
}
