/*
 * Fills the image-and-text grid with one cell per content item of the view. The cell width is the
 * image size and the height is 30 pixels more. Each image is loaded by the activity's image loader
 * with only the width given. Every cell, new or recycled, is bound to the item at its position and
 * gets a click listener carrying that item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.component.MyGridImageView;
import cn.zhui.client2910072.view.CListGridImgTxtView;

import java.util.ArrayList;

/**
 * 图片网格的列表填充对象
 */
public final class GridImageAdapter
  extends BaseAdapter
{
  final CListGridImgTxtView view;
  ArrayList items;
  private BaseActivity activity;

  public GridImageAdapter(CListGridImgTxtView paramCListGridImgTxtView, BaseActivity activity)
  {
	    view = paramCListGridImgTxtView;
	    items = CListGridImgTxtView.getImageItems(paramCListGridImgTxtView);
    this.activity = activity;
  }

  public final int getCount()
  {
    return items.size();
  }

  public final Object getItem(int paramInt)
  {
    return items.get(paramInt);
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
      // With no recycled view, a null item gives null instead of a cell.
      if (localImageItem == null)
      {
        return null;
      }
      else
      {
        imageView = new MyGridImageView(this.activity, true);
        // A size of 100 gives a cell 100 wide and 130 high.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(CListGridImgTxtView.getImageSize(this.view), CListGridImgTxtView.getImageSize(this.view) + 30);
        imageView.setLayoutParams(params);
        imageView.setAdjustViewBounds(false);
        // CENTER scaling shows the loaded image unscaled in the middle of the cell, so its pixel
        // size comes from the loader request.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
      }
    }
    else
      imageView = (MyGridImageView)paramView;
    // The item is read again here because the earlier read happens only for new cells.
    ContentItem localImageItem = (ContentItem)this.items.get(paramInt);
    // Only the width carries the image size; 0 is passed as the height to both the URL builder and
    // the loader.
    String url = NetUtil.getImageUrl(activity, localImageItem.imageUrl, CListGridImgTxtView.getImageSize(this.view), 0);
    this.activity.imageLoader.loadImage(activity, url, imageView, this.activity.imageHandler, CListGridImgTxtView.getImageSize(this.view), 0, null, 0);
    imageView.setClickable(true);
    GridImageClickListener listener = new GridImageClickListener(this, localImageItem);
    imageView.setOnClickListener(listener);
    return imageView;
  }
}
