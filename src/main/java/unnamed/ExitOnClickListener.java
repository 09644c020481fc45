package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.CListGridView;

final class ExitOnClickListener
 implements DialogInterface.OnClickListener
{
  private GridLoadErrorRunnable dialog;

  ExitOnClickListener(GridLoadErrorRunnable paramErrorDialogRunnable3)
  {
    this.dialog = paramErrorDialogRunnable3;
  }

  /**
   * Exit closes the host activity instead of only the dialog.
   */
  public final void onClick(DialogInterface dialog, int whichButton)
  {
	  CListGridView.getHostActivity(this.dialog.outer.list).finish();
  }
}
