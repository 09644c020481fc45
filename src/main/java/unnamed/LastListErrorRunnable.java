/*
 * Runs on the UI handler after the latest-messages request threw, and shows the exception's
 * message as an error on the list view and its activity.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopMessageLastListView;

final class LastListErrorRunnable implements Runnable{
	private Exception error;
	private LastListLoadTask task;
    
    LastListErrorRunnable(LastListLoadTask task, Exception error)
    {
    	this.task = task;
    	this.error = error;
    }
    
	@Override
	public final void run()
	{
		WeShopMessageLastListView.showError(this.task.listView, WeShopMessageLastListView.getActivity(this.task.listView), 
				this.error.getMessage());
	}
}
