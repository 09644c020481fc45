/*
 * Reacts to results from activities started by the cart view: the cart reloads after request 60123
 * returns 10009. After request 60234 it leaves edit mode, reloads and restores the edit icon.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopCartView;

public final class CartActivityResultListener implements
		ActivityResultListener {
	private WeShopCartView view;

	public CartActivityResultListener(WeShopCartView weShopCartView) {
		view = weShopCartView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60123 && resultCode == 10009) {
			WeShopCartView.loadCart(view);
		}
		// Runs for any resultCode, but only while the cart view is in edit mode.
		if (requestCode == 60234 && WeShopCartView.isEditing(view)) {
			WeShopCartView.setEditing(view, false);
			WeShopCartView.loadCart(view);
			WeShopCartView.getEditButton(view).setImageDrawable(
					WeShopCartView.getActivity(view).getResources()
							.getDrawable(R.drawable.wsc_icon_edit));
		}
	}
}
