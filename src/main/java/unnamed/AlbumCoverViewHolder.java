/*
 * Holds a cover row's image and label views, filled in by AlbumCoverAdapter so recycled rows skip
 * the view lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.view.WeShopAlbumCoverView;

public final class AlbumCoverViewHolder
{
  ImageView image;
  TextView label;

  AlbumCoverViewHolder(WeShopAlbumCoverView view)
  {
  }
}
