/*
 * Forwards page-load progress to the viewer's window progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2910072.ImageViewerActivity;

public final class ViewerChromeClient extends WebChromeClient {
    private ImageViewerActivity activity;

    public ViewerChromeClient(ImageViewerActivity parent) {
        activity = parent;
    }

    public final void onProgressChanged(WebView view, int progress) {
        // The WebView reports 0 to 100 while Activity.setProgress uses 0 to 10000, so 45 becomes
        // 4500.
        activity.setProgress(progress * 100);
    }
}
