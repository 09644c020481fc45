/*
 * Opens ShareActivity from the detail page with the item's title, its first picture URL, a fixed
 * description text and the page's share action.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.ShareActivity;
import cn.zhui.client2910072.view.WeShopDetailPageView;

public final class ProductShareClickListener implements View.OnClickListener {

	private WeShopDetailPageView detailPage;
	
	public ProductShareClickListener(WeShopDetailPageView detailPage) {
		this.detailPage = detailPage;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(detailPage), ShareActivity.class);
		intent.putExtra("Title", WeShopDetailPageView.getDetail(detailPage).item.title);
		// ImageURL is left out when the item has no pictures, so the share screen gets no extra
		// under that key.
		if (WeShopDetailPageView.getDetail(detailPage).item.pictures.size() > 0) {
			intent.putExtra("ImageURL", (String) WeShopDetailPageView.getDetail(detailPage).item.pictures.get(0));
		}
		intent.putExtra("Description", "description");
		intent.putExtra("ActionItem", WeShopDetailPageView.getShareAction(detailPage));
		WeShopDetailPageView.getActivity(detailPage).startActivity(intent);
	}

}
