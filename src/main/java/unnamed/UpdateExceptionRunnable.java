/*
 * Toasts why the update check failed, in the update owner's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2910072.R;

/**
 * Shows why the update check could not be made.
 */
final class UpdateExceptionRunnable implements Runnable {
    private UpdateCheckTask task;
    private Exception error;

    UpdateExceptionRunnable(UpdateCheckTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        // The text is networkerror, a space, then error.getMessage(); string concatenation prints
        // "null" when the exception carries no message.
        Toast.makeText(task.owner.adapter.activity,
                task.owner.adapter.activity.getString(R.string.networkerror) + " " + error.getMessage(),
                Toast.LENGTH_SHORT).show();
    }
}
