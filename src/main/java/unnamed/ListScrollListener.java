/*
 * Starts loading the next page in the background when the list is scrolled to its end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListFullView;

public final class ListScrollListener
  implements ListScrollCallback
{
  public ListScrollListener(CListFullView listView)
  {
    this.listView = listView;
  }
  
  private CListFullView listView;

  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // This fires only when the list overflows the screen and its last row is visible; for example,
    // rows 15 to 19 of 20 give 15 + 5 == 20. lastIndex keeps the same end position from firing
    // twice. No load starts past the last page or while one is already running.
    if (visibleItemCount < totalItemCount)
      if (firstVisibleItem + visibleItemCount == totalItemCount)
        if (firstVisibleItem != CListFullView.getLastIndex(listView))
        {
          CListFullView.setLastIndex(listView, firstVisibleItem);
          if (CListFullView.getPage(listView) < CListFullView.getPageCount(listView))
            if (!CListFullView.isLoading(listView))
            {
              CListFullView.setLoading(listView, false);
              CListFullView.prepareLoadMore(listView);
              // The loading footer is shown before the thread starts, and ListContentUpdater hides
              // it once the page arrives.
              CListFullView.getLoadingView(listView).setVisibility(View.VISIBLE);
              new Thread(CListFullView.getLoadTask(listView)).start();
            }
        }
  }
}
