/*
 * Applies the held layout parameters to the shop home search field when run, so the size change
 * can be carried out later as a Runnable.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client2910072.view.WeShopShopHomeView;

public final class ShopHomeLayoutApplier implements Runnable {
	private RelativeLayout.LayoutParams params;

	private WeShopShopHomeView view;

	public ShopHomeLayoutApplier(WeShopShopHomeView view,
			RelativeLayout.LayoutParams params) {
		this.view = view;
		this.params = params;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getSearchEdit(view).setLayoutParams(params);
	}
}
