/*
 * Toggles the item's favorite state on tap. When a network is available, it shows the progress
 * dialog and runs FavoriteTask on a new thread, which dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopDetailPageView;

public final class FavoriteButtonListener implements View.OnClickListener {

	final WeShopDetailPageView detailPage;
	
	public FavoriteButtonListener(WeShopDetailPageView detailPage) {
		this.detailPage = detailPage;
	}

	
	@Override
	public final void onClick(View view) {
		if (DensityUtil.checkNetwork(WeShopDetailPageView.getActivity(detailPage))) {
			WeShopDetailPageView.getProgressDialog(detailPage).show();
			new Thread(new FavoriteTask(this)).start();
		}
	}
	
}
