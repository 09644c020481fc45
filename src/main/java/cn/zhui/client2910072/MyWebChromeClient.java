package cn.zhui.client2910072;

import android.webkit.WebChromeClient;

/**
 * The app's chrome client for its web views.
 */
public class MyWebChromeClient extends WebChromeClient {
    protected WebChromeClient client;

    public MyWebChromeClient(WebChromeClient client) {
        this.client = client;
    }
}
