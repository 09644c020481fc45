/*
 * Posted by the submit task when submission throws. On the handler's thread it shows the
 * exception's message, which may be null, through the evaluation view's message method.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopEvaluationView;

final class ShowExceptionRunnable implements Runnable
{
	private SubmitTask task;
	private Exception exception;

	ShowExceptionRunnable(SubmitTask task, Exception exception)
	{
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run()
	{
		WeShopEvaluationView.showMessage(this.task.listener.view, WeShopEvaluationView.getActivity(this.task.listener.view), this.exception.getMessage());
	}
}
