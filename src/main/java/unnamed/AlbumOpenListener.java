/*
 * Handles clicks on the commodity detail page's main image. It builds an intent for AlbumActivity
 * that carries the page's picture array under "piclist" and sets "isExtends" to true, then starts
 * it from the page's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.AlbumActivity;
import cn.zhui.client2910072.view.CommodityDetailPageView;

final class AlbumOpenListener implements View.OnClickListener {
	// Fields
	private DetailPageUpdateTask owner;

	// Constructors
	AlbumOpenListener(DetailPageUpdateTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(CommodityDetailPageView.getActivity(owner.view), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", CommodityDetailPageView.getPictures(owner.view));
		CommodityDetailPageView.getActivity(owner.view).startActivity(intent);
	}
}
