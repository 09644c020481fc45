/*
 * Forward button for the inner web view: it moves forward in the web history only when the web
 * view reports that it can, and otherwise does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.InnerWebView;

public final class ForwardNavigationClickListener implements View.OnClickListener {
    private InnerWebView view;

    public ForwardNavigationClickListener(InnerWebView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View arg0) {
        if (view.webView.canGoForward()) {
            view.webView.goForward();
        }
    }
}
