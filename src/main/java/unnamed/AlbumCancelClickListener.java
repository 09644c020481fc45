/*
 * Cancel button handler for the album screen: it sets result code 50000 with an empty Intent on
 * the album view's activity and finishes it, so no selected pictures go back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.view.WeShopAlbumView;

public final class AlbumCancelClickListener
  implements View.OnClickListener
{
  private WeShopAlbumView albumView;

  public AlbumCancelClickListener(WeShopAlbumView albumView)
  {
    this.albumView = albumView;
  }

  public final void onClick(View v) {
    WeShopAlbumView.getActivity(this.albumView).setResult(50000, new Intent());
    WeShopAlbumView.getActivity(this.albumView).finish();
  }
}
