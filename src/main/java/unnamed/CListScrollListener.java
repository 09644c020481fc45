/*
 * Loads a CListView's next page when its last row scrolls into view, reading and writing the
 * list's paging state through its static accessors.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListView;

public final class CListScrollListener
  implements ListScrollCallback
{
  private CListView listView;

  public CListScrollListener(CListView paramCListView)
  {
    this.listView = paramCListView;
  }

  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // scrolled to the bottom: load the next page once per position
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListView.getLastFirstItem(this.listView)))
    {
      // The position is recorded before the page check, so more scroll events at the same bottom
      // do not try again.
      CListView.setLastFirstItem(this.listView, firstVisibleItem);
      // Loads only while pages remain and no load is running; for example, page 3 of 3 stops here.
      if ((CListView.getPage(this.listView) < CListView.getPageCount(this.listView)) && (!CListView.isLoading(this.listView)))
      {
        CListView.setRefreshing(this.listView, false);
        CListView.prepareLoadMore(this.listView);
        CListView.getFooter(this.listView).setVisibility(View.VISIBLE);
        // The list's load runnable runs on a new thread, off the UI thread.
        new Thread(CListView.getLoadRunnable(this.listView)).start();
      }
    }
  }
}
