/*
 * Chrome client for the content view that answers web file-upload requests and JavaScript alerts.
 * Each openFileChooser overload stores the page's callback in the view's mUploadMessage and opens
 * a system chooser with request code 1. The two- and three-argument overloads accept only images
 * and replace any stored callback. The one-argument overload accepts any type and acts only when
 * no callback is stored.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2910072.MyApplication;
import cn.zhui.client2910072.MyWebChromeClient;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.ContentShowView;

public final class ChooserWebChromeClient extends MyWebChromeClient {
    private ContentShowView view;

    public ChooserWebChromeClient(ContentShowView view, WebChromeClient webChromeClient) {
        super(webChromeClient);
        this.view = view;
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        view.mUploadMessage = uploadMsg;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Request code 1 identifies this chooser when the result comes back to the view's
        // activity.
        view.context.startActivityForResult(
                Intent.createChooser(intent, view.context.getString(R.string.chooserfile)),
                1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        view.mUploadMessage = uploadMsg;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        view.context.startActivityForResult(
                Intent.createChooser(intent, view.context.getString(R.string.chooserfile)),
                1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {

        // A second request is ignored while a callback is still stored, until mUploadMessage is
        // null again.
        if (view.mUploadMessage == null) {
            view.mUploadMessage = uploadMsg;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            view.context.startActivityForResult(
                    Intent.createChooser(intent, view.context.getString(R.string.selectfile)),
                    1);
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // The dialog is built on MyApplication.currentActivity rather than on the web view's
        // context, and it cannot be cancelled, so the user must press OK.
        new AlertDialog.Builder(MyApplication.currentActivity)
                .setTitle(R.string.tip)
                .setMessage(message)
                .setNegativeButton(R.string.ok, new JsAlertOkListener(this))
                .setCancelable(false)
                .create()
                .show();

        // The JsResult is cancelled at once instead of waiting for OK. Returning true tells the
        // WebView the alert was handled, so it shows no dialog of its own.
        result.cancel();
        return true;
    }

}
