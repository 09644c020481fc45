/*
 * Builds an alert from the AutoRegisterTask's response, using its result title and message, so it
 * must run only after task.response is set.
 */
package unnamed;

import android.app.AlertDialog;

/**
 * Shows why the automatic registration failed.
 */
final class AutoRegFailRunnable implements Runnable {
    private AutoRegisterTask task;

    AutoRegFailRunnable(AutoRegisterTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(task.context).setIcon(R.drawable.alert_icon).setTitle(task.response.result.title)
                .setMessage(task.response.result.message).show();
    }
}
