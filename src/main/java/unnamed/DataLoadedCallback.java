/*
 * When called, passes the list view's current page data to its host activity's onDataLoaded.
 */
package unnamed;

import cn.zhui.client2910072.view.CListGridView;

public final class DataLoadedCallback
 implements Callback
{
  private CListGridView list;

  public DataLoadedCallback(CListGridView view)
  {
    this.list = view;
  }

  public final void call()
  {
	CListGridView.getHostActivity(this.list).onDataLoaded(CListGridView.getPageData(this.list));
  }
}
