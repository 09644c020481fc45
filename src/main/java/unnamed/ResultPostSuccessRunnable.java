/*
 * Runs after a post succeeds: sets the listener's item liked flag to false, then redraws the
 * adapter so the row shows it.
 */
package unnamed;

/**
 * A liked comment stops offering the like.
 */
final class ResultPostSuccessRunnable implements Runnable {
    private final ResultPostTask task;

    ResultPostSuccessRunnable(ResultPostTask task) {
        this.task = task;
    }

    public final void run() {
        task.listener.item.liked = false;
        task.listener.adapter.notifyDataSetChanged();
    }
}
