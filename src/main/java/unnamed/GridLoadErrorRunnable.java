package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2910072.view.CListGridView;

final class GridLoadErrorRunnable
  implements Runnable
{
  final DataFetchTask outer;
  private Exception error;

  GridLoadErrorRunnable(DataFetchTask paramDataFetchTask, Exception paramException)
  {
    this.outer = paramDataFetchTask;
    this.error = paramException;
  }

  /**
   * Offers retry or exit. Any failure while building the dialog is swallowed, leaving no prompt.
   */
  public final void run()
  {
    try
    {
    	AlertDialog.Builder localBuilder = new AlertDialog.Builder(CListGridView.getHostActivity(this.outer.list)).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(this.error.getMessage());
        RetryOnClickListener listener1 = new RetryOnClickListener(this);
        AlertDialog.Builder localBuilder2 = localBuilder.setPositiveButton(R.string.retry, listener1);
        ExitOnClickListener listener2 = new ExitOnClickListener(this);
        localBuilder2.setNegativeButton(R.string.close, listener2).show();
    }
    catch (Exception localException)
    {
    }
  }
}
