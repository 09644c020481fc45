/*
 * Click handler for an album-cover row: it clears the activity's content layout and fills it with
 * a full-size WeShopAlbumView set up for the album at the stored position.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2910072.view.WeShopAlbumCoverView;
import cn.zhui.client2910072.view.WeShopAlbumView;

final class AlbumCoverClickListener
  implements View.OnClickListener
{
  private int position;
  private AlbumCoverAdapter adapter;

  AlbumCoverClickListener(AlbumCoverAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public final void onClick(View v) {
    this.adapter.activity.contentLayout.removeAllViews();
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    WeShopAlbumView albumView = new WeShopAlbumView(this.adapter.activity);
    albumView.setLayoutParams(params);
    // The cover view's selected-picture list is passed along with the album, so the album screen
    // starts from it.
    albumView.setup(this.adapter.activity, (AlbumItem)this.adapter.items.get(this.position), WeShopAlbumCoverView.getSelectedPics(this.adapter.coverView));
    this.adapter.activity.contentLayout.addView(albumView);
  }
}
