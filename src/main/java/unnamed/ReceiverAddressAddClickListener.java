/*
 * Shows the progress dialog and starts the city-list loader on a new thread, handing it this
 * listener, whose view field the loader can read.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressAddClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;
	public ReceiverAddressAddClickListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}
	@Override
	public final void onClick(View v) {
		this.view.progressDialog.show();
		new Thread(new CityListLoader(this)).start();
	}
}
