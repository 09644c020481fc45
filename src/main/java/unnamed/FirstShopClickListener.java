/*
 * On tap, opens the action of the first entry in the page's shop list. The list must hold at least
 * one ListItem, or get(0) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopDetailPageView;

public final class FirstShopClickListener implements View.OnClickListener {

	private WeShopDetailPageView detailPage;
	
	public FirstShopClickListener(WeShopDetailPageView detailPage) {
		this.detailPage = detailPage;
	}

	@Override
	public final void onClick(View v) {
		ActionHelper.open(WeShopDetailPageView.getActivity(detailPage), ((ListItem) WeShopDetailPageView.getDetail(detailPage).shops.get(0)).action, null);
	}

}
