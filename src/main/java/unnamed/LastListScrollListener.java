/*
 * Starts loading the next page of latest messages when the list is scrolled to its last row,
 * showing the footer while it loads.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopMessageLastListView;

public final class LastListScrollListener implements ListScrollCallback{
    private WeShopMessageLastListView listView;
    
    public LastListScrollListener(WeShopMessageLastListView listView)
    {
    	this.listView = listView;
    }
	
	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
        // The list must be longer than the screen and its last row visible; for example, first 15
        // plus 5 visible equals 20 total. Another page must also exist, and no load may be
        // running.
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && WeShopMessageLastListView.getPage(this.listView) < WeShopMessageLastListView.getPageCount(this.listView) && !WeShopMessageLastListView.isLoading(this.listView))
        {
        	// The page advances before the thread starts because the task reads it.
        	WeShopMessageLastListView.nextPage(this.listView);
        	WeShopMessageLastListView.getFooterView(this.listView).setVisibility(View.VISIBLE);
            new Thread(WeShopMessageLastListView.getLoadTask(this.listView)).start();
        }
	}
}
