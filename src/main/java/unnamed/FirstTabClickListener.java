/*
 * Switches the detail page to tab 1 on tap. Tab 0 is the one selected after a comment is
 * submitted.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopDetailPageView;

public final class FirstTabClickListener implements View.OnClickListener {

	private WeShopDetailPageView detailPage;
	
	public FirstTabClickListener(WeShopDetailPageView detailPage) {
		this.detailPage = detailPage;
	}

	@Override
	public final void onClick(View v) {
		detailPage.setTab(1);
	}
	
}
