package unnamed;

import android.content.DialogInterface;

/**
 * The cart's Retry button: loads the cart again.
 */
final class CartRetryListener implements DialogInterface.OnClickListener {
    private CartReloadTask task;

    CartRetryListener(CartReloadTask task) {
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Runs the task directly on the thread that delivers the click; no new thread. which is
        // ignored.
        task.run();
    }
}
