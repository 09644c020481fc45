/*
 * Click handler for one grid row: it stores the row's action as the selected action on the
 * adapter's grid view, then calls handleSelected on that view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListGridView;

final class GridItemClickListener
  implements View.OnClickListener
{
  private GridTextListAdapter adapter;
  private ActionItem item;

  GridItemClickListener(GridTextListAdapter adapter, ActionItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    CListGridView.setSelectedAction(this.adapter.view, this.item);
    CListGridView.handleSelected(this.adapter.view);
  }
}
