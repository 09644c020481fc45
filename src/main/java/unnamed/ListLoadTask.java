/*
 * Background runnable that loads the list's current page and stores the result on the list,
 * marking the list refreshing while it runs. On a successful status, the list's onListLoaded takes
 * over. An unsuccessful status or any exception is posted to the list's handler, so the status
 * text or the error dialog is built on the UI thread.
 */
package unnamed;

import cn.zhui.client2910072.view.CListFullView;

public final class ListLoadTask
  implements Runnable
{
  public ListLoadTask(CListFullView listView)
  {
    this.listView = listView;
  }
  
  final CListFullView listView;

  public final void run()
  {
    CListFullView.setRefreshing(listView, true);
    try
    {
      CListFullView.setResult(listView, NetUtil.loadList(CListFullView.getActivity(listView), CListFullView.getActionItem(listView), "", CListFullView.getPage(listView), 0, CListFullView.getParam(listView)));
      // The first-load flag is cleared as soon as the request returns, before the status is
      // checked.
      CListFullView.setFirstLoad(listView, false);
      if (!CListFullView.getResult(listView).status.success)
      {
        ContentResult item = CListFullView.getResult(listView).status;
        String text = CListFullView.getResult(listView).status.message;
        CListFullView.getHandler(listView).post(new ListTextUpdater(this, item, text));
      }
      else
      {
        CListFullView.onListLoaded(listView);
      }
    } catch (Exception e)
    {
      CListFullView.setRefreshing(listView, false);
      CListFullView.getHandler(listView).post(new ListErrorDialogRunnable(this, e));
    }
  }
}
