/*
 * Runs on the UI handler after the history request threw, and shows the exception's message as an
 * error on the task's view and activity.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

final class HistoryLoadErrorRunnable implements Runnable{
	private HistoryLoadTask task;
	private Exception error;
	
	HistoryLoadErrorRunnable(HistoryLoadTask task, Exception error)
	{
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run()
	{
		WeShopMessageHistroyListView.showError(this.task.view, WeShopMessageHistroyListView.getActivity(this.task.view), this.error.getMessage());
	}
}
