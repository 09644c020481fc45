/*
 * WebView download listener that answers each download start with a yes/no dialog. Yes hands the
 * URL to a DownloadOkListener, and no goes to a DialogDismissClickListener. The download itself is
 * left to those listeners.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.main;

public final class DownloadStartListener implements DownloadListener {
    final main activity;

    public DownloadStartListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon)
                .setTitle(R.string.download_title)
                .setMessage(R.string.download_content)
                .setPositiveButton(R.string.alert_yes_button, new DownloadOkListener(this, url))
                .setNegativeButton(R.string.alert_no_button, new DialogDismissClickListener(this)).show();
    }
}
