package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

/**
 * Loads the next, older page of history when the list is scrolled to its top row.
 */
public final class HistoryScrollListener implements AbsListView.OnScrollListener
{
	public HistoryScrollListener(WeShopMessageHistroyListView listView)
	{
		this.listView=listView;
	}
	private WeShopMessageHistroyListView listView;
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// The loading flag keeps repeated scroll callbacks from starting a second load of the same
		// page.
		if (WeShopMessageHistroyListView.getPage(this.listView) < WeShopMessageHistroyListView.getPageCount(this.listView) && 
			!WeShopMessageHistroyListView.isLoading(this.listView) && firstVisibleItem == 0)
        {
			// The flag is set here, not only by the task's thread, so that the next callback sees it;
			// the page is advanced before the task starts, since the task reads it.
			WeShopMessageHistroyListView.setLoading(this.listView, true);
			WeShopMessageHistroyListView.nextPage(this.listView);
			
			new Thread(WeShopMessageHistroyListView.getLoadTask(this.listView)).start();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}
}
