/*
 * Click handler on a selected-picture thumbnail that removes the picture at its position from the
 * album view's selection and refreshes the count and the strip.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopAlbumView;

final class RemovePicClickListener
  implements View.OnClickListener
{
  private int position;
  private SelectedPicsAdapter adapter;

  RemovePicClickListener(SelectedPicsAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public final void onClick(View v)
  {
    // For type 1 pictures, every album entry whose id string matches is unchecked and the album
    // grid redrawn, so its check mark goes away.
    if (((ImageItem)WeShopAlbumView.getSelectedPics(adapter.albumView).get(position)).type == 1) {
      for (int i = 0; i < WeShopAlbumView.getAlbum(adapter.albumView).imageUrls.size(); i++)
      {
        if ((WeShopAlbumView.getAlbum(adapter.albumView).imageUrls.get(i) + "").equals(((ImageItem)WeShopAlbumView.getSelectedPics(adapter.albumView).get(position)).id)) {
          WeShopAlbumView.getAlbum(adapter.albumView).selected.set(i, Boolean.valueOf(false));
        }
      }

      WeShopAlbumView.getThumbAdapter(adapter.albumView).notifyDataSetChanged();
    }

    WeShopAlbumView.getSelectedPics(adapter.albumView).remove(position);
    // getCount is read after the removal, so a list of 5 drops to 4 and shows "3/9".
    WeShopAlbumView.setSelectedCount(adapter.albumView, adapter.getCount());
    WeShopAlbumView.getCountText(adapter.albumView).setText(adapter.getCount() + "/9");
    WeShopAlbumView.getSelectedAdapter(adapter.albumView).notifyDataSetChanged();
  }
}
