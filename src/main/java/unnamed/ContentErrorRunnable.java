package unnamed;

import android.widget.Toast;

/**
 * A page the web view could not load: shows why.
 */
public final class ContentErrorRunnable implements Runnable {
    private final ContentWebViewClient client;
    private final String description;

    public ContentErrorRunnable(ContentWebViewClient client, String description) {
        this.client = client;
        this.description = description;
    }

    @Override
    public final void run() {
        // Shows the web view's own error description as given, for the long toast duration.
        Toast.makeText(client.view.context, description, Toast.LENGTH_LONG).show();
    }
}
