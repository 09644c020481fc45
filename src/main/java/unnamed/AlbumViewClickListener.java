/*
 * Click handler that leaves a single album and goes back to the album list: it clears the
 * activity's content layout, adds a new WeShopAlbumCoverView sized to fill it, and restores the
 * album list title.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2910072.view.WeShopAlbumCoverView;
import cn.zhui.client2910072.view.WeShopAlbumView;

public final class AlbumViewClickListener
  implements View.OnClickListener
{
  private WeShopAlbumView albumView;

  public AlbumViewClickListener(WeShopAlbumView albumView)
  {
    this.albumView = albumView;
  }

  public final void onClick(View v) {
    WeShopAlbumView.getActivity(this.albumView).contentLayout.removeAllViews();
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    WeShopAlbumCoverView coverView = new WeShopAlbumCoverView(WeShopAlbumView.getActivity(this.albumView));
    coverView.setLayoutParams(params);
    // The current selection is passed to the cover view so it survives moving between the list and
    // an album.
    coverView.setup(WeShopAlbumView.getActivity(this.albumView), WeShopAlbumView.getSelectedPics(this.albumView));
    WeShopAlbumView.getActivity(this.albumView).contentLayout.addView(coverView);
    WeShopAlbumView.getActivity(this.albumView).showTitle(WeShopAlbumView.getActivity(this.albumView).getString(R.string.album_title), null);
  }
}
