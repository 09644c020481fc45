/*
 * Handles the retry button of the list error dialog by running the list's load task again on a new
 * background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.CListFullView;

final class ListErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private ListErrorDialogRunnable owner;
  
  ListErrorRetryListener(ListErrorDialogRunnable owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(CListFullView.getLoadTask(owner.parent.listView)).start();
  }
}
