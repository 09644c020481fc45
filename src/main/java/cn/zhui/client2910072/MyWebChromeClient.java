package cn.zhui.client2910072;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * The app's web chrome client: the file choosers that pages open for an upload, which the
 * screens' clients fill in.
 */
public class MyWebChromeClient extends WebChromeClient {
    /**
     * The wrapped client is kept for subclasses; this class does not call it.
     */
    protected final WebChromeClient client;

    public MyWebChromeClient(WebChromeClient client) {
        this.client = client;
    }

    /**
     * All three overloads are empty, so nothing happens and the callback is never invoked unless a
     * subclass overrides them.
     */
    public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
    }

    public void openFileChooser(ValueCallback uploadMsg) {
    }
}
