/*
 * On tap, opens the action of the second shop entry. The shop list needs at least two ListItems,
 * or get(1) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopDetailPageView;

public final class SecondShopClickListener implements View.OnClickListener {

	private WeShopDetailPageView detailPage;
	
	public SecondShopClickListener(WeShopDetailPageView detailPage) {
		this.detailPage = detailPage;
	}
	
	@Override
	public final void onClick(View v) {
		ActionHelper.open(WeShopDetailPageView.getActivity(detailPage), ((ListItem) WeShopDetailPageView.getDetail(detailPage).shops.get(1)).action, null);
	}
	
}
