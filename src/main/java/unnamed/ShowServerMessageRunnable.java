/*
 * Posted by the submit task when a comment submission reports failure. It shows the message from
 * the result's status through the evaluation view's message method on the handler's thread.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopEvaluationView;

final class ShowServerMessageRunnable implements Runnable
{
	private SubmitTask task;
	private CommentSubmitResult result;

	ShowServerMessageRunnable(SubmitTask task, CommentSubmitResult result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run()
	{
		WeShopEvaluationView.showMessage(this.task.listener.view, WeShopEvaluationView.getActivity(this.task.listener.view), this.result.status.message);
	}
}
