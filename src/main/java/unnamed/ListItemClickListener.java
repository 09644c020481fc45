/*
 * Maps a choice in a dialog list onto a result's actions. An index below the action count opens
 * that action. The index right after them reloads the list in the background unless the result is
 * finished. Any other index opens and loads nothing.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.CListFullView;

public final class ListItemClickListener
  implements DialogInterface.OnClickListener
{
  public ListItemClickListener(CListFullView view, ContentResult item, CharSequence[] items)
  {
    this.view = view;
    this.item = item;
    this.items = items;
  }
  
  private CListFullView view;
  private ContentResult item;
  private CharSequence[] items;

  public final void onClick(DialogInterface dialog, int which)
  {
    if (which < item.actions.size())
    {
      ActionHelper.open(CListFullView.getActivity(view), (ActionItem)item.actions.get(which), null);
    } else if ((which == item.actions.size()) && (!item.finished))
    {
      new Thread(CListFullView.getLoadTask(view)).start();
    } else
    {
      CharSequence[] i = items;
    }
  }
}
