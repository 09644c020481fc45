/*
 * Negative-button handler of a download prompt: the listener passed in is not kept, and a click
 * dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/**
 * A download not wanted: closes the dialog.
 */
public final class WebViewDownloadCancelListener implements DialogInterface.OnClickListener {
    public WebViewDownloadCancelListener(DownloadListener listener) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
