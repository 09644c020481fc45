package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.InnerWebView;

/**
 * Reload button that reloads the current page.
 */
public final class ReloadClickListener3 implements View.OnClickListener {
    private InnerWebView view;

    public ReloadClickListener3(InnerWebView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View arg0) {
        view.webView.reload();
    }
}
