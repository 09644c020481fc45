/*
 * Runs on the evaluation view's handler after a comment submission succeeds. It shows the done
 * toast, sets result code 222 on the activity and closes it.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2910072.view.WeShopEvaluationView;

final class FinishWithSuccessRunnable implements Runnable
{
	private SubmitTask task;

	FinishWithSuccessRunnable(SubmitTask task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		Toast.makeText(WeShopEvaluationView.getActivity(this.task.listener.view), R.string.eval_done, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(this.task.listener.view).setResult(222);
		WeShopEvaluationView.getActivity(this.task.listener.view).finish();
	}
}
