/*
 * Posted to the UI handler by ShareTask when the share request throws; it shows the exception's
 * message through ShareActivity.showMessage.
 */
package unnamed;

import cn.zhui.client2910072.ShareActivity;

final class ShareErrorRunnable implements Runnable {
	private ShareTask task;
	private Exception e;

	ShareErrorRunnable(ShareTask task, Exception exception) {
		this.task = task;
		this.e = exception;
	}

	public final void run() {
		ShareActivity.showMessage(this.task.listener.activity,
				this.task.listener.activity, this.e.getMessage());
	}
}
