/*
 * Handles a choice in a list dialog. An index below the result's action count opens that action.
 * An index equal to the count starts the list's load task on a new thread, unless the result is
 * finished.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2910072.view.CListGridView;

public final class DialogItemClickListener
 implements DialogInterface.OnClickListener
{
  private CListGridView view;
  private ContentResult result;
  private Context context;
  private CharSequence[] items;

  public DialogItemClickListener(CListGridView view, ContentResult result, Context context, CharSequence[] items)
  {
    this.view = view;
    this.result = result;
    this.context = context;
    this.items = items;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // With 3 actions, indexes 0 to 2 open an action and 3 loads more; larger indexes do nothing.
    if (which < this.result.actions.size())
    {
      ActionHelper.open(this.context, (ActionItem)this.result.actions.get(which), null);
      return;
    }
    else if ((which == this.result.actions.size()) && (!this.result.finished))
    {
      new Thread(CListGridView.getLoadTask(this.view)).start();
    }
    else
    {
      return;
    }
  }
}
