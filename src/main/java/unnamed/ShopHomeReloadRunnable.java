/*
 * Calls WeShopShopHomeView.refresh on the held view each time it runs, so a reload can be
 * deferred.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopShopHomeView;

public final class ShopHomeReloadRunnable implements Runnable {
	private WeShopShopHomeView view;

	public ShopHomeReloadRunnable(WeShopShopHomeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.refresh(view);
	}
}
