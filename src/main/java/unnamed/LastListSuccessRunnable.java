/*
 * Posted to the UI handler when the latest-messages request comes back with an unsuccessful
 * status. It shows that status message through the list view's error display.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopMessageLastListView;

final class LastListSuccessRunnable implements Runnable{
	private LastListLoadTask task;
    
    LastListSuccessRunnable(LastListLoadTask task)
    {
    	this.task = task;
    }
    
	@Override
	public final void run()
	{
		WeShopMessageLastListView.showError(this.task.listView, WeShopMessageLastListView.getActivity(this.task.listView), 
				WeShopMessageLastListView.getLastResult(this.task.listView).status.message);
	}
}
