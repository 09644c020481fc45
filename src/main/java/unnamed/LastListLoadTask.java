/*
 * Fetches one page of latest messages on a background thread, 20 per page for the list view's
 * current page, and stores the result on the view. An unsuccessful status posts
 * LastListSuccessRunnable to show the status message, and success hands over to onMessagesLoaded.
 * An exception is printed, clears the loading flag and posts the error display.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopMessageLastListView;

public final class LastListLoadTask implements Runnable{
	final WeShopMessageLastListView listView;
    
    public LastListLoadTask(WeShopMessageLastListView lastList){
        this.listView = lastList;
    }
	
    @Override
    public final void run()
    {
        // Set first so that scroll callbacks arriving during the request skip starting another
        // load.
        WeShopMessageLastListView.setLoading(this.listView, true);
        try
        {
        	WeShopMessageLastListView.setLastResult(this.listView, NetUtil.getLastMessages(WeShopMessageLastListView.getActivity(this.listView), 20,
        			WeShopMessageLastListView.getPage(this.listView)));
            if (!WeShopMessageLastListView.getLastResult(this.listView).status.success)
            {
            	WeShopMessageLastListView.getUiHandler(this.listView).post(new LastListSuccessRunnable(this));
            }
            else
            {
            	WeShopMessageLastListView.onMessagesLoaded(this.listView);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            WeShopMessageLastListView.setLoading(this.listView, false);
            WeShopMessageLastListView.getUiHandler(this.listView).post(new LastListErrorRunnable(this, e));
        }
    }
}
