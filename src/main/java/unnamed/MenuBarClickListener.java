/*
 * Forwards a click on the menu bar adapter's view to the menu bar's bar-click listener; without a
 * listener the click is ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.BaseMenuBar;

final class MenuBarClickListener
  implements View.OnClickListener
{
  private MenuBarAdapter owner;
  
  MenuBarClickListener(MenuBarAdapter owner)
  {
    this.owner = owner;
  }

  public final void onClick(View view)
  {
    if (BaseMenuBar.getClickListener(owner.menuBar) != null)
    {
      BaseMenuBar.getClickListener(owner.menuBar).onBarClick();
    }
  }
}
