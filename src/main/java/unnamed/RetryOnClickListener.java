/*
 * Dialog button handler that retries a failed load. It shows the progress dialog again and starts
 * the list's load task on a new thread, with the page index and request of the failed attempt.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.CListGridView;

final class RetryOnClickListener
 implements DialogInterface.OnClickListener
{
  private GridLoadErrorRunnable errorRunnable;

  RetryOnClickListener(GridLoadErrorRunnable errorRunnable)
  {
    this.errorRunnable = errorRunnable;
  }

  public final void onClick(DialogInterface dialog, int whichButton)
  {
    CListGridView.getProgressDialog(this.errorRunnable.outer.list).show();
    new Thread(CListGridView.getLoadTask(this.errorRunnable.outer.list)).start();
  }
}
