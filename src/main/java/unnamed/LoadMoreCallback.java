/*
 * Reloads the list view each time the reload callback is called.
 */
package unnamed;

import cn.zhui.client2910072.view.CListGridView;

/**
 * 重载数据的处理
 * 
 *
 */
public final class LoadMoreCallback
  implements ListReloadCallbackType
{
  private CListGridView list;

  public LoadMoreCallback(CListGridView view)
  {
    this.list = view;
  }

  public final void call()
  {
	CListGridView.reload(this.list);
  }
}
