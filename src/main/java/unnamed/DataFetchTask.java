/*
 * Runs on a worker thread to fetch one page for the list view, using its request, page index and
 * query parameter, and stores the result on the view. A failed status is posted to the UI handler
 * as a status dialog. Success passes control to the view's onLoadSucceeded. An exception dismisses
 * the progress dialog, clears the loading flag and posts an error runnable.
 */
package unnamed;

import cn.zhui.client2910072.view.CListGridView;

/**
 * 向服务器请求列表数据的线程
 * 
 *
 */

public final class DataFetchTask
  implements Runnable
{
  final CListGridView list;

  public DataFetchTask(CListGridView view)
  {
    this.list = view;
  }

  public final void run()
  {
	// The loading flag is raised before the request, so the scroll listener will not start a
	// second fetch while this one runs.
	CListGridView.setLoading(list, true);
    try
    {
      CListGridView.setPageData(list, NetUtil.loadList(CListGridView.getHostActivity(list), CListGridView.getRequest(list), "", CListGridView.getPageIndex(list), 0, CListGridView.getQueryParam(list)));
      CListGridView.setFirstLoad(list, false);
      if (!CListGridView.getPageData(list).status.success)
      {
        CListGridView.getUiHandler(list).post(new PostResultRunnable(this, CListGridView.getPageData(list).status, CListGridView.getPageData(list).status.message));
      }
      else
      {
    	  
    	  CListGridView.onLoadSucceeded(list);
      }

    }
    catch (Exception e)
    {
    	CListGridView.getProgressDialog(list).dismiss();
		CListGridView.setLoading(list, false);
		CListGridView.getUiHandler(list).post(new GridLoadErrorRunnable(this, e));
    }
  }
}
