/*
 * Handles a tap on the single action button of a list row. It opens the action, and for some
 * actions it then removes the row and rebuilds the list adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListFullView;

final class ActionButtonClickListener
  implements View.OnClickListener
{
  private MicroblogListAdapter adapter;
  private ActionItem action;
  private ArticleItem item;
  
  ActionButtonClickListener(MicroblogListAdapter adapter, ActionItem action, ArticleItem item)
  {
    this.adapter = adapter;
    this.action = action;
    this.item = item;
  }
  
  public final void onClick(View view)
  {
    ActionHelper.open(this.adapter.activity, this.action, null);
    // The method returns unless the action id is 402, or displayMode is 1 and type is 4. For
    // example, action 402 in any mode removes the row, while action 5 with mode 1 and type 3
    // returns here.
    if ((this.action.actionId != 402) && ((this.action.displayMode != 1) || (this.action.type != 4))) {
      return;
    }
    CListFullView.getItems(this.adapter.listView).remove(this.item);
    // The new adapter is built over the same list view, activity, source and item list, so the
    // removed item is gone from the redrawn list.
    CListFullView.getListView(this.adapter.listView).setAdapter(new MicroblogListAdapter(this.adapter.listView, this.adapter.activity, CListFullView.getAdapterSource(this.adapter.listView), CListFullView.getItems(this.adapter.listView)));
  }
}
