/*
 * Callback that sets the inner web view's OrgTitle back as the activity title, passing null as the
 * second argument.
 */
package unnamed;

import cn.zhui.client2910072.view.InnerWebView;

public final class TitleCallbackAdapter implements Callback {
    private InnerWebView view;

    public TitleCallbackAdapter(InnerWebView view) {
        this.view = view;
    }

    @Override
    public final void call() {
        view.context.showTitle(view.OrgTitle, null);
    }
}
