/*
 * Schedules the splash timeout task on the root view after config.delay milliseconds;
 * LayoutTouchListener cancels that same task when the splash is touched.
 */
package unnamed;

import cn.zhui.client2910072.PhoneGap;

final class DelayedPostTask implements Runnable {
	private SplashHolder holder;

	DelayedPostTask(SplashHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		this.holder.activity.rootView
				.postDelayed(PhoneGap.getTimeoutTask(this.holder.activity),
						this.holder.activity.config.delay);
	}
}
