/*
 * Callback that, when called, asks its CListFullView to refresh its list.
 */
package unnamed;

import cn.zhui.client2910072.view.CListFullView;

public final class ListReloadCallback
  implements ListReloadCallbackType
{
  public ListReloadCallback(CListFullView listView)
  {
    this.listView = listView;
  }
  
  private CListFullView listView;

  @Override
  public final void call()
  {
    CListFullView.refreshList(listView);
  }
}
