/*
 * Done button handler for the album screen: it puts the selected-picture list into a result Intent
 * under "SelectedPics", sets result code 50000 and finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.view.WeShopAlbumView;

public final class AlbumDoneClickListener
  implements View.OnClickListener
{
  private WeShopAlbumView albumView;

  public AlbumDoneClickListener(WeShopAlbumView albumView)
  {
    this.albumView = albumView;
  }

  public final void onClick(View v) {
    Intent intent = new Intent();
    intent.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelectedPics(this.albumView));
    WeShopAlbumView.getActivity(this.albumView).setResult(50000, intent);
    WeShopAlbumView.getActivity(this.albumView).finish();
  }
}
