/*
 * Shows a load-failure alert for the list owned by its ListLoadTask, with retry and close buttons.
 * Their listeners reach the list through this runnable's parent field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2910072.view.CListFullView;

final class ListErrorDialogRunnable
  implements Runnable
{
  final ListLoadTask parent;
  private Exception exception;

  ListErrorDialogRunnable(ListLoadTask parent, Exception exception)
  {
    this.parent = parent;
    this.exception = exception;
  }

  public final void run()
  {
    try
    {
      new AlertDialog.Builder(CListFullView.getActivity(parent.listView)).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(exception.getMessage()).setPositiveButton(R.string.retry, new ListErrorRetryListener(this)).setNegativeButton(R.string.close, new ListErrorExitListener(this)).show();
    }
    catch (Exception e)
    {
      // A failure while building or showing the dialog is swallowed, and nothing is shown.
      return;
    }
  }
}
