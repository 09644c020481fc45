/*
 * Forwards a tap on a form's action button to the action view's item-click handling, passing that
 * button's action and the form's entry list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.ActionView;

import java.util.ArrayList;

final class ActionPanelClickListener
  implements View.OnClickListener
{
  private ActionPanelLoader loader;
  private ActionItem action;
  private ArrayList items;
  
  ActionPanelClickListener(ActionPanelLoader loader, ActionItem action, ArrayList items)
  {
    this.loader = loader;
    this.action = action;
    this.items = items;
  }
  
  public final void onClick(View view)
  {
    ActionView.handleItemClick(this.loader.actionView, view.getContext(), this.action, this.items);
  }
}
