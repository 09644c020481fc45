/*
 * Click handler that reloads the page currently loaded in the InnerWebView's embedded web view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.InnerWebView;

public final class WebReloadClickListener implements View.OnClickListener {
    private InnerWebView view;

    public WebReloadClickListener(InnerWebView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View arg0) {
        view.webView.reload();
    }
}
