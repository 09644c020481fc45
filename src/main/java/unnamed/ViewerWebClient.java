/*
 * Web client for the image viewer. A load error shows a long toast with the connection error label
 * and the WebView's description; finished pages get only the default handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2910072.ImageViewerActivity;
import cn.zhui.client2910072.R;

public final class ViewerWebClient extends WebViewClient {
    private ImageViewerActivity activity;

    public ViewerWebClient(ImageViewerActivity parent) {
        this.activity = parent;
    }

    public final void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        // The toast shows the error description but not the failing URL.
        Toast.makeText(this.activity,
                this.activity.getString(R.string.connectionerror) + ": "
                        + description, Toast.LENGTH_LONG).show();
    }

    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
