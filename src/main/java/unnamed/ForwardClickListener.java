/*
 * Forward button for the content view; each click calls the view's forward method without any
 * checks of its own.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener {
    private ContentShowView view;

    public ForwardClickListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.forward();
    }
}
