/*
 * Dialog button handler that finishes the host activity of the list reached through the error
 * runnable's outer task. It closes the screen instead of retrying the load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.CListGridView;

final class ExitOnClickListener
 implements DialogInterface.OnClickListener
{
  private GridLoadErrorRunnable errorRunnable;

  ExitOnClickListener(GridLoadErrorRunnable errorRunnable)
  {
    this.errorRunnable = errorRunnable;
  }

  public final void onClick(DialogInterface dialog, int whichButton)
  {
	  CListGridView.getHostActivity(this.errorRunnable.outer.list).finish();
  }
}
