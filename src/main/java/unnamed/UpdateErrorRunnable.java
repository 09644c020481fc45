package unnamed;

import android.widget.Toast;

/**
 * Shows the server's word when there is no newer version.
 */
final class UpdateErrorRunnable implements Runnable {
    private UpdateCheckTask task;
    private UpdateResponse response;

    UpdateErrorRunnable(UpdateCheckTask task, UpdateResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        // Shows the status message as given, in the activity reached through the task's owner.
        Toast.makeText(task.owner.adapter.activity, response.status.message, Toast.LENGTH_SHORT).show();
    }
}
