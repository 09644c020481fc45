/*
 * Posted to the UI handler when the history request comes back with an unsuccessful status. It
 * shows that status message through the view's error display.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

final class HistoryLoadSuccessRunnable implements Runnable{
	private HistoryLoadTask task;
	
	HistoryLoadSuccessRunnable(HistoryLoadTask task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		WeShopMessageHistroyListView.showError(this.task.view, WeShopMessageHistroyListView.getActivity(this.task.view), WeShopMessageHistroyListView.getHistoryResult(this.task.view).status.message);
	}
}
