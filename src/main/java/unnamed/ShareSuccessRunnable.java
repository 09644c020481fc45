/*
 * Posted by ShareTask when the share response reports no success; it shows that response's status
 * message through ShareActivity.showMessage.
 */
package unnamed;

import cn.zhui.client2910072.ShareActivity;

final class ShareSuccessRunnable implements Runnable {
	private ShareTask task;

	ShareSuccessRunnable(ShareTask task) {
		this.task = task;
	}

	public final void run() {
		ShareActivity.showMessage(this.task.listener.activity,
				this.task.listener.activity, ShareActivity
						.getResponse(this.task.listener.activity).status.message);
	}
}
