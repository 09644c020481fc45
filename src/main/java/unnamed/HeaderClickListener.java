package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopShopHomeView;

/**
 * A tap on the "all categories" header closes the panel and lists the whole shop again.
 */
final class HeaderClickListener implements View.OnClickListener {
    final ShopCategoryPanel panel;

    HeaderClickListener(ShopCategoryPanel panel) {
        this.panel = panel;
    }

    public final void onClick(View v) {
        panel.hide();
        // Posted to the host's UI handler, so the reload runs after this click returns.
        WeShopShopHomeView.getUiHandler(panel.hostView).post(new ShopHomeReloadRunnable(panel.hostView));
    }
}
