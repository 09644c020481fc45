/*
 * Back button for the inner web view: it goes back in the web history and updates the forward
 * icon, or finishes the activity when nothing is left to go back to.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.InnerWebView;

public final class BackNavigationClickListener implements View.OnClickListener {
    private InnerWebView view;

    public BackNavigationClickListener(InnerWebView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View arg0) {
        if (view.webView.canGoBack()) {
            view.webView.goBack();
            // The forward icon shows as enabled when the view's own forward list holds more than
            // one entry or when the web view can go forward.
            if (view.historyforward.size() > 1 || view.webView.canGoForward()) {
                view.forward.setImageResource(R.drawable.htmlshow_forward);
            } else {
                view.forward.setImageResource(R.drawable.htmlshow_noforward);
            }
        } else
            view.context.finish();
    }
}
