/*
 * Loads one page of message history on a background thread: 10 items for the view's current page,
 * using the action item's parameter. The result is stored on the view. An unsuccessful status
 * posts HistoryLoadSuccessRunnable to show the server message, and success hands over to
 * onHistoryLoaded. An exception clears the loading flag and posts the error runnable.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

public final class HistoryLoadTask implements Runnable{
	final WeShopMessageHistroyListView view;
	
	public HistoryLoadTask(WeShopMessageHistroyListView view){
        this.view = view;
    }
	
	@Override
	public final void run()
	{
		WeShopMessageHistroyListView.setLoading(this.view, true);
		try
		{
			WeShopMessageHistroyListView.setHistoryResult(this.view, NetUtil.getMessageHistory(WeShopMessageHistroyListView.getActivity(this.view), WeShopMessageHistroyListView.getActionItem(this.view).actionParam, 10, WeShopMessageHistroyListView.getPage(this.view)));
			if (!WeShopMessageHistroyListView.getHistoryResult(this.view).status.success)
			{
				WeShopMessageHistroyListView.getUiHandler(this.view).post(new HistoryLoadSuccessRunnable(this));
			}
			else
			{
				WeShopMessageHistroyListView.onHistoryLoaded(this.view);
			}
		}
		catch (Exception e)
		{
			WeShopMessageHistroyListView.setLoading(this.view, false);
			WeShopMessageHistroyListView.getUiHandler(this.view).post(new HistoryLoadErrorRunnable(this, e));
		}
	}
}
