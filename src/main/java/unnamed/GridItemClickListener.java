package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListGridView;

/**
 * Records the tapped grid action and hands it to the grid's selection handler.
 */
final class GridItemClickListener
  implements View.OnClickListener
{
  private GridTextListAdapter holder;
  private ActionItem item;

  GridItemClickListener(GridTextListAdapter paramGridTextListAdapter, ActionItem paramActionItem)
  {
    this.holder = paramGridTextListAdapter;
    this.item = paramActionItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The action is stored before the handler runs, so the handler reads this item.
    CListGridView.setSelectedAction(this.holder.view, this.item);
    CListGridView.handleSelected(this.holder.view);
  }
}
