/*
 * Launches the first action of the icon task's list when the icon is clicked. An empty list makes
 * the click do nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.PhoneGap;

final class PhoneGapIconClickListener implements View.OnClickListener {
	private PhoneGapIconLoadTask task;

	PhoneGapIconClickListener(PhoneGapIconLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View view) {
		if (this.task.items.size() > 0) {
			ActionHelper.open(this.task.gap, (ActionItem) this.task.items.get(0), null);
			// Cancels the pending timeout and hides the close view. Counting down the launch latch
			// releases whatever waits on it.
			this.task.gap.rootView.removeCallbacks(PhoneGap.getTimeoutTask(this.task.gap));
			PhoneGap.getCloseView(this.task.gap).setVisibility(View.GONE);
			PhoneGap.getLaunchLatch().countDown();
		}
	}
}
