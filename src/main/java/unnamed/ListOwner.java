package unnamed;

/**
 * Removes a row's favourite on the server, then drops the row or shows the server's message.
 */
final class ListOwner implements Runnable {
    final ActionMenuItemListener task;

    ListOwner(ActionMenuItemListener task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            // A non-numeric item id throws here too; every failure is only printed, and neither
            // runnable is posted.
            ListEntry entry = NetUtil.removeFavorite(task.listener.adapter.activity, Long.parseLong(task.listener.item.id), 0);
            if (entry.status.success) {
                // Both outcomes go through listView.post, so the row changes run on the list's
                // thread.
                task.listener.adapter.listView.post(new RemoveItemRunnable(this));
            } else {
                task.listener.adapter.listView.post(new ListRefreshRunnable(this, entry));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
