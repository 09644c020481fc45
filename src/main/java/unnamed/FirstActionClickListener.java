/*
 * Handles a tap by passing the row's first action item and the current form's entry list to the
 * action view's item-click handling. The row must hold at least one action item, or get(0) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.ActionView;

public final class FirstActionClickListener
  implements View.OnClickListener
{
  private ActionView actionView;
  private ApiFormList row;
  
  public FirstActionClickListener(ActionView actionView, ApiFormList row)
  {
    this.actionView = actionView;
    this.row = row;
  }
  
  public final void onClick(View view)
  {
    ActionView.handleItemClick(this.actionView, ActionView.getActivity(this.actionView), (ActionItem)this.row.actionItems.get(0), ActionView.getApiForm(this.actionView).entries);
  }
}
