/*
 * Posted to the UI handler by LogoutTask when logout fails or throws: it toasts the failure text
 * and dismisses the progress dialog, leaving the option list activity open.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2910072.OptionListActivity;
import cn.zhui.client2910072.R;

final class LogoutFailureRunnable implements Runnable {
	private LogoutTask task;

	LogoutFailureRunnable(LogoutTask task) {
		this.task = task;
	}

	public final void run() {
		Toast.makeText(task.listener.parent.holder.activity, task.listener.parent.holder.activity.getString(R.string.logout_failure), Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(task.listener.parent.holder.activity).dismiss();
	}
}
