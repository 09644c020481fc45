/*
 * Toggles one album thumbnail in and out of the album view's selection. Picking shows the check
 * mark, sets the album's selected flag for this position and puts a new ImageItem at the front of
 * the selected list; unpicking reverses those steps. The selected list holds one entry beyond the
 * picked photos, which is why the count shown is its size minus one, out of nine.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopAlbumView;

final class PhotoSelectClickListener
  implements View.OnClickListener
{
  private int position;
  private int imageId;
  private SelectedImageAdapter adapter;
  private AlbumThumbHolder holder;

  PhotoSelectClickListener(SelectedImageAdapter adapter, AlbumThumbHolder holder, int position, int imageId)
  {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
    this.imageId = imageId;
  }

  public final void onClick(View v) {
    if ((this.holder.checkMark.getVisibility() == View.GONE) || (this.holder.checkMark.getVisibility() == View.INVISIBLE))
    {
      // Because of the extra entry, a size of 10 means nine photos are already picked. In that
      // case the limit hint animates and nothing is added.
      if (WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() >= 10) {
        WeShopAlbumView.getLimitHintView(this.adapter.albumView).startAnimation(WeShopAlbumView.getLimitAnimation(this.adapter.albumView));
      }
      else
      {
        this.holder.checkMark.setVisibility(View.VISIBLE);
        this.holder.checkMark.startAnimation(WeShopAlbumView.getCheckAnimation(this.adapter.albumView));
        WeShopAlbumView.getAlbum(this.adapter.albumView).selected.set(this.position, Boolean.valueOf(true));
        ImageItem pic = new ImageItem();
        pic.id = ("" + this.imageId);
        pic.type = 1;
        pic.status = 0;
        // Inserting at index 0 keeps the extra entry at the end of the list.
        WeShopAlbumView.getSelectedPics(this.adapter.albumView).add(0, pic);
        WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
      }
    }
    else {
      holder.checkMark.setVisibility(View.GONE);
      WeShopAlbumView.getAlbum(this.adapter.albumView).selected.set(position, Boolean.valueOf(false));

      // The search stops before the last index, so the extra entry is never compared or removed.
      // Ids are matched as the decimal text of imageId.
      for (int i = 0; i < WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() - 1; i++) {
        if (((ImageItem)WeShopAlbumView.getSelectedPics(this.adapter.albumView).get(i)).id.equals("" + this.imageId)) {
          WeShopAlbumView.getSelectedPics(this.adapter.albumView).remove(i);
          break;
        }
      }
      WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
    }

    WeShopAlbumView.getCountText(this.adapter.albumView).setText(WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() - 1 + "/9");

    WeShopAlbumView.setSelectedCount(this.adapter.albumView, WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() - 1);
  }
}
