/*
 * Grid adapter for one album's photos, reading entries from the album view's current album on
 * every call rather than holding a copy. Each entry is an Integer id; position 0 is a camera tile
 * that starts a capture, and every other cell loads its photo by id, shows a check mark from the
 * album's parallel selected list and handles taps for selection.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopAlbumView;

public final class SelectedImageAdapter extends BaseAdapter
{
  final WeShopAlbumView albumView;

  public SelectedImageAdapter(WeShopAlbumView albumView)
  {
    this.albumView = albumView;
  }

  public final Object getItem(int position)
  {
    return (Integer)WeShopAlbumView.getAlbum(this.albumView).imageUrls.get(position);
  }

  public final int getCount()
  {
    return WeShopAlbumView.getAlbum(this.albumView).imageUrls.size();
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View oldView, ViewGroup parent)
  {
    AlbumThumbHolder holder;
    // The entry is cast to Integer, so the album's imageUrls list must hold Integers here.
    int currentId = ((Integer)WeShopAlbumView.getAlbum(this.albumView).imageUrls.get(position)).intValue();
    if (oldView != null && oldView.getTag() != null) {
      holder = (AlbumThumbHolder)oldView.getTag();
    }
    else {
      holder = new AlbumThumbHolder(this);
      oldView = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView)).inflate(R.layout.album_thumb_view_item, null);
      holder.thumbnail = ((ImageView)oldView.findViewById(R.id.thumbnail));
      // Cells are square at a quarter of the screen width, e.g. 270 px on a 1080-px-wide screen,
      // set only when the row is first inflated.
      holder.thumbnail.getLayoutParams().width = (WeShopAlbumView.getActivity(this.albumView).screenWidth / 4);
      holder.thumbnail.getLayoutParams().height = (WeShopAlbumView.getActivity(this.albumView).screenWidth / 4);
      holder.checkMark = ((ImageView)oldView.findViewById(R.id.thumbnail_bottom));
      oldView.setTag(holder);
    }
    // position 0 is the camera tile
    if (position != 0) {
      holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
      WeShopAlbumView.getActivity(this.albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(this.albumView), "" + currentId, holder.thumbnail, null, 0, 0, null, 5);
      holder.thumbnail.setOnClickListener(new PhotoSelectClickListener(this, holder, position, currentId));

      // Id 0 hides the check mark.
      if (currentId != 0) {
        // selected is read at the same index as imageUrls, so it needs an entry at every position
        // that has a non-zero id.
        if (((Boolean)WeShopAlbumView.getAlbum(this.albumView).selected.get(position)).booleanValue())
          holder.checkMark.setVisibility(View.VISIBLE);
        else
          holder.checkMark.setVisibility(View.GONE);
      }
      else
        holder.checkMark.setVisibility(View.GONE);
    }
    else
    {
      holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      holder.thumbnail.setImageResource(R.drawable.mm_select_picture_camera);
      // The camera tile's listener replaces any selection listener left on a recycled cell.
      holder.thumbnail.setOnClickListener(new TakePhotoClickListener(this));
      holder.checkMark.setVisibility(View.GONE);
    }
    return oldView;
  }
}
