/*
 * Posted to the UI handler by LogoutTask after the server confirms logout. It clears the global
 * logged-in flag, returns result code 10099 carrying the activity's fromUserInfo value, shows a
 * success toast and closes the activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2910072.MyApplication;
import cn.zhui.client2910072.OptionListActivity;
import cn.zhui.client2910072.R;

final class LogoutSuccessRunnable implements Runnable {
	private LogoutTask task;

	LogoutSuccessRunnable(LogoutTask task) {
		this.task = task;
	}

	public final void run() {
		MyApplication.loggedIn = false;
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo", task.listener.parent.holder.activity.fromUserInfo);
		// The result is set before finish so the caller receives 10099 and the "isFromUserInfo"
		// extra.
		task.listener.parent.holder.activity.setResult(10099, intent);
		Toast.makeText(task.listener.parent.holder.activity,
				task.listener.parent.holder.activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();

		task.listener.parent.holder.activity.finish();
		OptionListActivity.getProgressDialog(task.listener.parent.holder.activity).dismiss();
	}
}
