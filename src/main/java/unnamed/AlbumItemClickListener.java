/*
 * Opens the album screen when a gallery item is tapped, and passes it every picture of the page's
 * current item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2910072.AlbumActivity;
import cn.zhui.client2910072.view.WeShopDetailPageView;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {

	private WeShopDetailPageView detailPage;
	
	public AlbumItemClickListener(WeShopDetailPageView detailPage) {
		this.detailPage = detailPage;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(detailPage), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// The picture list is copied into a String array for the extra. Neither the tapped
		// position nor the id is put in the intent.
		intent.putExtra("piclist", (String[]) WeShopDetailPageView.getDetail(detailPage).item.pictures.toArray(new String[0]));
		WeShopDetailPageView.getActivity(detailPage).startActivity(intent);
	}

}
