/*
 * Animates the header springing back in fixed steps. The background thread publishes one step
 * every 10 ms, and each UI-thread update scrolls the header by that step. The last step is
 * shortened so the total equals the distance.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2910072.view.WeShopUserInfoView;

/**
 * 回弹动画线程
 * 
 */
public final class ScrollAnimTask extends AsyncTask<Integer, Integer, Void> {
	

	private WeShopUserInfoView userInfoView;
	
	ScrollAnimTask(WeShopUserInfoView _userInfoView) {
		
		this.userInfoView = _userInfoView;
	}

	@Override
	protected Void doInBackground(Integer... params) {
		return animateScroll(params);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		int delta = Math.abs(values[1]) * values[2];
		int deltaTemp = values[0] - delta;
		int appknew = 0;
		if (values[1] < 0) {
			// For 35 and -10, steps 1 to 3 move -10 each. Step 4 sees 35 - 40 = -5, so it moves
			// -(10 - 5) = -5, for a total of -35.
			appknew = deltaTemp > 0 ? values[1] : -(Math.abs(values[1])
					- Math.abs(deltaTemp));
		} else {
			appknew = deltaTemp > 0 ? values[1] : Math.abs(values[1])
					- Math.abs(deltaTemp);
		}
		WeShopUserInfoView.scrollHeader(userInfoView,appknew);
	}

	@Override
	protected void onPreExecute() {
		android.os.Process
				.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	private Void animateScroll(Integer[] params) {
		int sleepCount = 0;
		// The step count is the distance divided by the absolute step, rounded up, so the step
		// must not be zero. For example, distance 35 with step -10 gives 4 steps.
		if (params[0] % Math.abs(params[1]) == 0) {
			sleepCount = params[0] / Math.abs(params[1]);
		} else {
			sleepCount = params[0] / Math.abs(params[1]) + 1;
		}
		for (int i = 0; i < sleepCount; i++) {
			this.publishProgress(params[0], params[1], i + 1);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
