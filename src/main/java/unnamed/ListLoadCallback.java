/*
 * Callback that, when called, tells its CListFullView that a load has finished.
 */
package unnamed;

import cn.zhui.client2910072.view.CListFullView;

public final class ListLoadCallback
  implements Callback
{
  public ListLoadCallback(CListFullView listView)
  {
    this.listView = listView;
  }
  
  private CListFullView listView;

  @Override
  public final void call()
  {
    CListFullView.notifyLoadDone(listView);
  }
}
