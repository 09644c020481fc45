/*
 * Click handler that asks the content view to refresh; all of the reload work happens in
 * ContentShowView.refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {
    private ContentShowView view;

    public RefreshClickListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.refresh();
    }
}
