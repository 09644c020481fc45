package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2910072.view.CListGridView;

public final class LoadMoreScrollListener
 implements AbsListView.OnScrollListener
{
  private CListGridView list;
  
  public LoadMoreScrollListener(CListGridView view)
  {
    this.list = view;
  }

  /**
   * Fires once the last item is visible and the list is longer than one screen. Remembering the
   * first visible position keeps repeated scroll events from requesting the same page twice.
   */
  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    if ((paramInt2 < paramInt3) && (paramInt1 - 1 + paramInt2 == paramInt3 - 1) && (paramInt1 != CListGridView.getLastFirstVisible(this.list)))
    {
      CListGridView.setLastFirstVisible(list, paramInt1);
      // Only loads when pages remain and no load is running. Append mode keeps the current items.
      if ((CListGridView.getPageIndex(list) < CListGridView.getPageCount(list)) && (!CListGridView.isLoading(list)))
      {
        CListGridView.setRefresh(list, false);
        CListGridView.nextPage(list);
        CListGridView.getProgressDialog(list).show();
        new Thread(CListGridView.getLoadTask(list)).start(); 
      }
    }
  }

  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
  }
}
