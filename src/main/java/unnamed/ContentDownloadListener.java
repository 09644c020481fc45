/*
 * When the web view starts a download, asks the user to confirm it in a dialog instead of starting
 * it at once. OK hands the URL to WebViewDownloadConfirmListener, and Cancel goes to
 * WebViewDownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2910072.MyApplication;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.ContentShowView;

public final class ContentDownloadListener implements DownloadListener 

{
	private ContentShowView view;
		public ContentDownloadListener(ContentShowView view) {
		this.view = view;
	}

			
			@Override
			public final void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype, long contentLength) {

				// The dialog is built on the application's current activity, while the message
				// text comes from the content view's context.
				new AlertDialog.Builder(MyApplication.currentActivity)
					.setIcon(R.drawable.notification)
					.setTitle(R.string.dialog_alert_title)
					.setMessage(view.context.getString(R.string.webview_start_download_confirm))
					.setPositiveButton(R.string.dialog_alert_ok, new WebViewDownloadConfirmListener(this, url))
					.setNegativeButton(R.string.dialog_alert_cancel, new WebViewDownloadCancelListener(this)).show();
				
			}
}
