package unnamed;

/**
 * A content link was followed: its page joins the view's back history.
 */
public final class ContentLoadedRunnable implements Runnable {
    private final ContentWebViewClient client;

    public ContentLoadedRunnable(ContentWebViewClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        HistoryItem item = new HistoryItem(client.view.url, true, false);
        // The entry keeps the nav id it was loaded under.
        item.navId = client.view.NavID;
        client.view.historyback.push(item);
        // Following a new page drops any forward history, as a browser does.
        client.view.historyforward.clear();
    }
}
