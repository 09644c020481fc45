/*
 * On tap, opens the action attached to the page's comment section, with no network check and null
 * as the third argument to ActionHelper.open.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopDetailPageView;

public final class ContactClickListener implements View.OnClickListener {

	private WeShopDetailPageView detailPage;
	
	public ContactClickListener(WeShopDetailPageView detailPage) {
		this.detailPage = detailPage;
	}

	@Override
	public final void onClick(View v) {
		ActionHelper.open(WeShopDetailPageView.getActivity(detailPage), WeShopDetailPageView.getDetail(detailPage).comments.action, null);
	}
	
}
