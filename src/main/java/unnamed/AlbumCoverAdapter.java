/*
 * List adapter for the album list, with one row per album showing a cover thumbnail and a title
 * with a photo count. Rows reuse inflated views through an AlbumCoverViewHolder kept as the view
 * tag. Each bound row gets a click listener that opens that album in place of the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopAlbumCoverView;

import java.util.List;

public final class AlbumCoverAdapter extends BaseAdapter
{
  public List items;
  public BaseActivity activity;
  final WeShopAlbumCoverView coverView;

  public AlbumCoverAdapter(WeShopAlbumCoverView weShopAlbumCoverView, List items, BaseActivity context)
  {
    this.coverView = weShopAlbumCoverView;
    this.items = items;
    this.activity = context;
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int position, View oldView, ViewGroup parent)
  {
    AlbumCoverViewHolder holder;
    AlbumItem item = (AlbumItem)this.items.get(position);
    if (oldView != null && oldView.getTag() != null) {
      holder = (AlbumCoverViewHolder)oldView.getTag();
    }
    else
    {
      holder = new AlbumCoverViewHolder(this.coverView);
      oldView = LayoutInflater.from(this.activity).inflate(R.layout.album_cover_view_item, null);
      holder.image = ((ImageView)oldView.findViewById(R.id.cover_image));
      holder.label = ((TextView)oldView.findViewById(R.id.label));
      oldView.setTag(holder);
    }
    // The entry at index 1 is the cover; albums with one entry or fewer, or a null second entry,
    // show the camera placeholder instead.
    if ((item.imageUrls.size() > 1) && (item.imageUrls.get(1) != null))
    {
      this.activity.imageLoader.loadImage(this.activity, "" + item.imageUrls.get(1), holder.image, null, 0, 0, null, 5);
    }
    else
    {
      holder.image.setImageResource(R.drawable.mm_select_picture_camera);
    }
    // The count leaves out the first entry, so an album with 5 entries is labelled "Title(4)".
    holder.label.setText(item.title + "(" + (item.imageUrls.size() - 1) + ")");
    oldView.setOnClickListener(new AlbumCoverClickListener(this, position));
    return oldView;
  }
}
