/*
 * Adapter for the strip of selected pictures, reading the album view's selected list directly on
 * each call. It shows one fewer cell than the list holds, so the last element is never displayed,
 * and tapping a cell removes that picture.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopAlbumView;

public final class SelectedPicsAdapter extends BaseAdapter
{
  final WeShopAlbumView albumView;

  public SelectedPicsAdapter(WeShopAlbumView albumView)
  {
    this.albumView = albumView;
  }

  public final Object getItem(int position)
  {
    return (ImageItem)WeShopAlbumView.getSelectedPics(this.albumView).get(position);
  }

  public final int getCount()
  {
    return WeShopAlbumView.getSelectedPics(this.albumView).size() - 1;
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
	ImageView image;
    // A null entry returns convertView unchanged and gets no listener.
    ImageItem pic = (ImageItem)WeShopAlbumView.getSelectedPics(this.albumView).get(position);

    if (pic != null)
    {
      if ((convertView == null) || (convertView.getTag() == null)) {
        convertView = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView)).inflate(R.layout.select_photo_list_item, null);
        image = (ImageView)convertView.findViewById(R.id.image);
        // The ImageView itself is the tag, so reuse needs no holder class.
        convertView.setTag(image);
      }
      else {
        image = (ImageView)convertView.getTag();
      }

      // Only type 1 pictures are loaded by id through the image loader.
      if (pic.type == 1) {
        WeShopAlbumView.getActivity(this.albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(this.albumView), "" + pic.id, image, null, 0, 0, null, 5);
      }
      convertView.setOnClickListener(new RemovePicClickListener(this, position));
    }
       return convertView;
  }
}
