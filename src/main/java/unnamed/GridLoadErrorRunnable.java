/*
 * Shows an error dialog over the grid's host activity with the exception's message and retry and
 * close buttons. Their listeners get this runnable and reach the fetch task through outer. Any
 * exception while building the dialog is caught and ignored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2910072.view.CListGridView;

final class GridLoadErrorRunnable
  implements Runnable
{
  final DataFetchTask outer;
  private Exception error;

  GridLoadErrorRunnable(DataFetchTask task, Exception error)
  {
    this.outer = task;
    this.error = error;
  }

  public final void run()
  {
    try
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(CListGridView.getHostActivity(this.outer.list)).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(this.error.getMessage());
        builder.setPositiveButton(R.string.retry, new RetryOnClickListener(this)).setNegativeButton(R.string.close, new ExitOnClickListener(this)).show();
    }
    catch (Exception e)
    {
    }
  }
}
