/*
 * Passes a file chooser's result back to the web view's pending upload callback, but only for
 * request code 1 and only while a callback is waiting.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import cn.zhui.client2910072.view.InnerWebView;

public final class FileChooserResultHandler implements ActivityResultListener {
    private InnerWebView view;

    public FileChooserResultHandler(InnerWebView view) {
        this.view = view;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
    public final void onActivityResult(int requestCode, int resultCode,
                                       Intent intent) {
        if ((requestCode == 1)
                && (view.mUploadMessage != null)) {
            // A cancel or missing data passes null so the page stops waiting.
            Uri result = (intent == null) || (resultCode != Activity.RESULT_OK) ? null : intent
                    .getData();
            view.mUploadMessage.onReceiveValue(result);
            // Cleared after the single delivery, so a later result for request 1 cannot call the
            // same callback a second time.
            view.mUploadMessage = null;
        }
    }
}
