/*
 * Posted by the submit task when the WsOrderFinish status reports failure. It shows that status
 * message through the evaluation view's message method on the handler's thread.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopEvaluationView;

final class ShowStatusMessageRunnable implements Runnable
{
	private SubmitTask task;
	private ContentResult result;

	ShowStatusMessageRunnable(SubmitTask task, ContentResult result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run()
	{
		WeShopEvaluationView.showMessage(this.task.listener.view, WeShopEvaluationView.getActivity(this.task.listener.view), this.result.message);
	}
}
