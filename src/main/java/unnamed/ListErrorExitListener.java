/*
 * Handles the close button of the list error dialog by finishing the activity that hosts the list,
 * reached through the dialog runnable's parent task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.CListFullView;

final class ListErrorExitListener
  implements DialogInterface.OnClickListener
{
  private ListErrorDialogRunnable owner;
  
  ListErrorExitListener(ListErrorDialogRunnable owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    CListFullView.getActivity(owner.parent.listView).finish();
  }
}
