/*
 * Shows the option list's progress dialog on the UI thread, then runs LogoutTask on a new thread;
 * LogoutSuccessRunnable or LogoutFailureRunnable dismisses the dialog afterwards.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.OptionListActivity;

final class LogoutDialogListener implements
        android.content.DialogInterface.OnClickListener {
	final LogoutOptionClickListener parent;

	LogoutDialogListener(LogoutOptionClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getProgressDialog(parent.holder.activity).show();
		new Thread(new LogoutTask(this)).start();
	}
}
