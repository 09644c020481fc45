/*
 * Chrome client for the HTML mode page. It answers the WebView's file-upload requests by storing
 * the callback on the host activity and launching a system chooser with request code 1. It also
 * replaces JavaScript alerts with its own dialog. The host activity is reached through
 * HtmlModeState's host field.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2910072.HtmlModeActivity;
import cn.zhui.client2910072.MyWebChromeClient;
import cn.zhui.client2910072.R;

final class HtmlChromeClient extends MyWebChromeClient {
    private HtmlModeState owner;

    HtmlChromeClient(HtmlModeState htmlState, WebChromeClient client) {
        super(client);
        owner = htmlState;
    }

    /**
     * The two- and three-argument forms both ask for images only, store the callback
     * unconditionally, and title the chooser with strFileChoose.
     */
    public final void openFileChooser(ValueCallback callback,
            String acceptType, String capture) {
        HtmlModeActivity.setUploadCallback(owner.host.activity, callback);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        owner.host.activity.startActivityForResult(
                Intent.createChooser(i,
                        owner.host.activity.getString(R.string.strFileChoose)),
                1);
    }

    public final void openFileChooser(ValueCallback callback,
            String acceptType) {
        HtmlModeActivity.setUploadCallback(owner.host.activity, callback);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        owner.host.activity.startActivityForResult(
                Intent.createChooser(i,
                        owner.host.activity.getString(R.string.strFileChoose)),
                1);
    }

    /**
     * In the single-argument form, if a callback is already stored, it returns without opening a
     * second chooser, so the earlier callback stays in place.
     */
    public final void openFileChooser(ValueCallback callback) {
        if (HtmlModeActivity.getUploadCallback(owner.host.activity) != null) {
            return;
        }

        HtmlModeActivity.setUploadCallback(owner.host.activity, callback);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // This form accepts any MIME type and titles the chooser with chooseapp.
        i.setType("*/*");
        owner.host.activity.startActivityForResult(
                Intent.createChooser(i,
                        owner.host.activity.getString(R.string.chooseapp)),
                1);
    }

    @Override
    public final boolean onJsAlert(WebView view, String url,
            String message, JsResult result) {
        AlertDialog.Builder b2 = new AlertDialog.Builder(owner.host.activity)
                .setTitle(R.string.js_alert_title)
                .setMessage(message)
                .setNegativeButton(R.string.button_cancel,
                        new DialogDismissClickListener(this));
        // The dialog is not cancelable, so it closes only through its cancel button.
        b2.setCancelable(false);
        b2.create();
        b2.show();
        // The result is cancelled at once, so the page's script resumes without waiting for the
        // dialog. Returning true keeps the WebView from showing its own alert.
        result.cancel();
        return true;
    }
}
