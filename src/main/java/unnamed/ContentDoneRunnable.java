package unnamed;

/**
 * A loaded page: its HTML joins the page's text, the host shows its title, and the web view loads
 * it.
 */
public final class ContentDoneRunnable implements Runnable {
    private final ContentPageLoadTask task;

    public ContentDoneRunnable(ContentPageLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Appends rather than replaces: page 1 gets a fresh buffer in the load task, and later
        // pages add to it.
        task.view.webcontent.append(task.view.contentshowInfo.html);
        new ContentShowCallback(task.view).call();
        new ContentLoadDataRunnable(task.view).run();
    }
}
