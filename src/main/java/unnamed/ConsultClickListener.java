/*
 * On tap, opens the item's consult action in the page's activity, but only when a network is
 * available.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopDetailPageView;

public final class ConsultClickListener implements View.OnClickListener {

	private WeShopDetailPageView detailPage;
	
	public ConsultClickListener(WeShopDetailPageView detailPage) {
		this.detailPage = detailPage;
	}

	@Override
	public final void onClick(View v) {
		// Without a network the tap does nothing here.
		if (DensityUtil.checkNetwork(WeShopDetailPageView.getActivity(detailPage))) {
			ActionHelper.open(WeShopDetailPageView.getActivity(detailPage), WeShopDetailPageView.getDetail(detailPage).item.consultAction, null);
		}
	}
	
}
