/*
 * Menu item handler that closes the content view's options menu. It returns false, so the click is
 * not reported as consumed.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client2910072.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public CloseMenuListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        view.context.closeOptionsMenu();
        return false;
    }
}
