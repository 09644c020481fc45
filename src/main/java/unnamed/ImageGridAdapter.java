/*
 * Fills the list view's grid with one square image cell per content item, loaded by the activity's
 * image loader at the view's image size. Every bind reads the item at the position again, starts
 * its image load and attaches a click listener. That listener reloads the list from page 1, using
 * the item's id as the request parameter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.component.MyGridImageView;
import cn.zhui.client2910072.view.CListGridView;

import java.util.ArrayList;

/**
 * 栏目图片信息的列表
 * 
 *
 */
public final class ImageGridAdapter
 extends BaseAdapter
{
  final CListGridView view;
  ArrayList items;
  private BaseActivity activity;

  ImageGridAdapter(CListGridView paramCListGridView, BaseActivity activity)
  {
    this.view = paramCListGridView;
    // ListDataUpdater later replaces this field with the grown image list and calls
    // notifyDataSetChanged when later pages arrive.
    this.items = paramCListGridView.getImageItems(view);
    this.activity = activity;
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

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MyGridImageView imageView;
    if (paramView == null)
    {
      ContentItem localImageItem = (ContentItem)this.items.get(paramInt);
      // A null item returns null only when a new cell would be made.
      if (localImageItem == null)
      {
        return null;
      }
      else
      {
        imageView = new MyGridImageView(this.activity,true);
        // Width and height both equal the image size, so 120 gives a 120 by 120 cell. The image
        // request still passes 0 as its height.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(CListGridView.getImageSize(this.view), CListGridView.getImageSize(this.view));
        imageView.setLayoutParams(params);
        imageView.setAdjustViewBounds(false);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
      }
    }
    else
    {
      imageView = (MyGridImageView)paramView;
    }
    // Read again for recycled views, which skip the read above.
    ContentItem localImageItem = (ContentItem)this.items.get(paramInt);
    String url = NetUtil.getImageUrl(this.activity, localImageItem.imageUrl, CListGridView.getImageSize(this.view), 0);
    this.activity.imageLoader.loadImage(this.activity, url, imageView, this.activity.imageHandler, CListGridView.getImageSize(this.view), 0, null, 0);
    imageView.setClickable(true);
    ImageItemClickListener listener = new ImageItemClickListener(this, localImageItem);
    imageView.setOnClickListener(listener);
    return imageView;
  }
}
