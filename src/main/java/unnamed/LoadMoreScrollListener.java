/*
 * Loads the next page when the grid is scrolled to its end, with refresh off so that new items are
 * appended.
 */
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

  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // The middle test means the last item is visible: first 12, visible 8 and total 20 give 12-1+8
    // = 19 = 20-1. Requiring fewer visible items than the total skips grids that fit on screen.
    // Remembering firstVisibleItem fires the load only once for each end position.
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem - 1 + visibleItemCount == totalItemCount - 1) && (firstVisibleItem != CListGridView.getLastFirstVisible(this.list)))
    {
      CListGridView.setLastFirstVisible(list, firstVisibleItem);
      // No load starts past the page count or while a load is running.
      if ((CListGridView.getPageIndex(list) < CListGridView.getPageCount(list)) && (!CListGridView.isLoading(list)))
      {
        CListGridView.setRefresh(list, false);
        CListGridView.nextPage(list);
        CListGridView.getProgressDialog(list).show();
        new Thread(CListGridView.getLoadTask(list)).start(); 
      }
    }
  }

  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
