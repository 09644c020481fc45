/*
 * Positive-button handler of a download prompt. It hands the stored url to the system as an
 * ACTION_VIEW intent, started from the dialog's context, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A confirmed download: the system takes the address.
 */
public final class WebViewDownloadConfirmListener implements DialogInterface.OnClickListener {
    private final String url;

    public WebViewDownloadConfirmListener(DownloadListener listener, String url) {
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((Dialog) dialog).getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        // Dismissal comes after startActivity, so the dialog closes only when the start did not
        // throw.
        dialog.dismiss();
    }
}
