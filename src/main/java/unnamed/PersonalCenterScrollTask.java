/*
 * Moves the personal center header in steps. The worker loop publishes one step about every 10 ms,
 * and each step, handled on the UI thread, scrolls the header by the step size. The last step is
 * shortened so the total equals the target. The step size must be nonzero, or the division throws
 * ArithmeticException.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

public final class PersonalCenterScrollTask extends AsyncTask<Integer, Integer, Void> {
	private WeShopPersonalCenterView view;
	PersonalCenterScrollTask(WeShopPersonalCenterView view) {
		this.view = view;
	}
	@Override
	protected final Void doInBackground(Integer... params) {
		// Raised priority, on the worker thread that steps, keeps step timing close to 10 ms.
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		int endTopMargin = params[0];   // 目标留白(px)
		int movementPerLoop = params[1];   // 每个循环的移动范围(px)
		// Ceiling division: a target of 25 with a step of -10 gives 2, plus 1 for the remainder of
		// 5, so 3 steps; a target of 0 gives no steps.
		int totalLoop = endTopMargin / Math.abs(movementPerLoop);   // 总的循环次数
		if (endTopMargin % Math.abs(movementPerLoop) != 0) totalLoop++;
		for (int loop = 0; loop < totalLoop; loop++) {
			publishProgress(endTopMargin, movementPerLoop, loop + 1);
			try {
				Thread.sleep(10);
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected final void onProgressUpdate(Integer... values) {
		int curLoop = values[2];   // 当前循环次数
		int curTopMargin = Math.abs(values[1]) * curLoop;   // 当前topMargin
		// Continuing 25 and -10: steps 1 and 2 leave 15 and 5 and move -10 each; step 3 leaves 25
		// - 30 = -5, so it moves -(10 - 5) = -5, a total of -25.
		int endTopMargin = values[0] - curTopMargin;   // 目标留白与当前topMargin的差值
		int movementPerLoop;   // 本次移动范围
		if (values[1] < 0) {
			if (endTopMargin > 0) {
				movementPerLoop = values[1];
			}
			else {
				movementPerLoop = -(Math.abs(values[1]) - Math.abs(endTopMargin));
			}
		}
		else {
			if (endTopMargin > 0) {
				movementPerLoop = values[1];
			}
			else {
				movementPerLoop = Math.abs(values[1]) - Math.abs(endTopMargin);
			}
		}
		WeShopPersonalCenterView.scrollHeaderBy(this.view, movementPerLoop);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
