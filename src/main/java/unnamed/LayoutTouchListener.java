/*
 * On any touch of the splash, this cancels the pending timeout, hides the splash view and releases
 * the launch latch; returning true consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2910072.PhoneGap;

final class LayoutTouchListener implements View.OnTouchListener {
	private LayoutSetupTask task;

	LayoutTouchListener(LayoutSetupTask task) {
		this.task = task;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		// removeCallbacks cancels only the exact Runnable instance that was posted, which is
		// fetched through the same getTimeoutTask call DelayedPostTask uses.
		task.holder.activity.rootView
				.removeCallbacks(PhoneGap.getTimeoutTask(this.task.holder.activity));
		PhoneGap.getSplashView(this.task.holder.activity).setVisibility(View.GONE);
		PhoneGap.getLaunchLatch().countDown();
		return true;
	}
}
