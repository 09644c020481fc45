package unnamed;

import android.widget.Toast;

import cn.zhui.client2910072.R;

/**
 * Says on the UI thread that the order is not paid yet.
 */
final class PayFailRunnable implements Runnable {
    private PayCheckTask task;

    PayFailRunnable(PayCheckTask task) {
        this.task = task;
    }

    public final void run() {
        // Closes the task's dialog before the toast; this must run on the UI thread.
        task.dialog.dismiss();
        Toast.makeText(task.listener.activity, R.string.pay_not_paid, Toast.LENGTH_LONG).show();
    }
}
