package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2910072.view.CListFullView;

/**
 * Shows a load error with retry and exit buttons.
 */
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
    // A failure while showing the dialog, for example after the activity has closed, is ignored.
    try
    {
      new AlertDialog.Builder(CListFullView.getActivity(parent.listView)).setIcon(2130837662).setTitle(2131165224).setMessage(exception.getMessage()).setPositiveButton(2131165223, new ListErrorRetryListener(this)).setNegativeButton(2131165225, new ListErrorExitListener(this)).show();
    }
    catch (Exception e)
    {
      return;
    }
  }
}
