/*
 * On tap, opens BaseActivity to show the page's picture info, passing that info together with an
 * ActionItem.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopDetailPageView;

public final class PicturesClickListener implements View.OnClickListener {

	private WeShopDetailPageView detailPage;
	
	public PicturesClickListener(WeShopDetailPageView detailPage) {
		this.detailPage = detailPage;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(detailPage), BaseActivity.class);
		intent.putExtra("Pictures", WeShopDetailPageView.getDetail(detailPage).pictureInfo);
		final ActionItem actionItem = new ActionItem();
		// Only the ActionItem's type is set, to 200002; its other fields keep their defaults.
		actionItem.type = 200002;
		intent.putExtra("ActionItem", actionItem);
		WeShopDetailPageView.getActivity(detailPage).startActivity(intent);
	}

}
