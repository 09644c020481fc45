/*
 * When a web view download starts, asks for confirmation in a dialog on the application's current
 * activity. OK passes the URL to WebViewDownloadConfirmListener, and Cancel goes to
 * WebViewDownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2910072.MyApplication;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.InnerWebView;

public final class WebViewDownloadListener implements DownloadListener

{
	public WebViewDownloadListener(InnerWebView webView){}

    @Override
    public final void onDownloadStart(String url, String userAgent,
            String contentDisposition, String mimetype, long contentLength)
    {
    	
    	new AlertDialog.Builder(MyApplication.currentActivity)
        .setIcon(R.drawable.notification)
        .setTitle(R.string.dialog_alert_title)
        .setMessage(R.string.webview_start_download_confirm)
        .setPositiveButton(R.string.dialog_alert_ok, new WebViewDownloadConfirmListener(this, url))
        .setNegativeButton(R.string.dialog_alert_cancel, new WebViewDownloadCancelListener(this)).show();
    }
}
