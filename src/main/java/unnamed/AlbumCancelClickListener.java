package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.view.WeShopAlbumView;

/**
 * Closes the picker with result code 50000 and an empty intent, without a selection.
 */
public final class AlbumCancelClickListener
  implements View.OnClickListener
{
  private WeShopAlbumView albumView;

  public AlbumCancelClickListener(WeShopAlbumView paramWeShopAlbumView)
  {
    this.albumView = paramWeShopAlbumView;
  }

  public final void onClick(View arg1) {
    Intent localIntent = new Intent();
    WeShopAlbumView.getActivity(this.albumView).setResult(50000, localIntent);
    WeShopAlbumView.getActivity(this.albumView).finish();
  }
}
