/*
 * Shows a grid with one square image cell for each article held by the list view. Each cell's size
 * comes from the view's image size. Every call loads the cell's image through the activity's image
 * loader and attaches a new click listener bound to the article at that position, so recycled
 * cells act on their current article.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.component.MyGridImageView;
import cn.zhui.client2910072.view.CListGridView;

import java.util.ArrayList;

public final class ArticleGridAdapter extends BaseAdapter
{
  private CListGridView view;
  ArrayList items;
  BaseActivity activity;

  ArticleGridAdapter(CListGridView paramCListGridView, BaseActivity activity)
  {
    this.view = paramCListGridView;
    this.items = paramCListGridView.getArticleItems(view);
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
    MyGridImageView imageView = null;
    ArticleItem localArticleItem = (ArticleItem)this.items.get(paramInt);
    // A new cell is created only when no view is recycled. When the article at the position is
    // null and there is no recycled view, null is returned.
    if (paramView == null)
    {
      if (localArticleItem == null)
        return imageView;
      imageView = new MyGridImageView(this.activity,true);
      imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getImageSize(view), CListGridView.getImageSize(view)));
      imageView.setAdjustViewBounds(false);
    }
    else
    {
      imageView = (MyGridImageView)paramView;
    
    }
    // The URL builder and the loader both get the image size as width and height, so a size of 120
    // asks for 120 by 120, matching the cell.
    String url = NetUtil.getImageUrl(this.activity, localArticleItem.imageUrl, CListGridView.getImageSize(view), CListGridView.getImageSize(view));
    this.activity.imageLoader.loadImage(this.activity, url, imageView, this.activity.imageHandler, CListGridView.getImageSize(view), CListGridView.getImageSize(view), null, 0);
    imageView.setClickable(true);
    ArticleItemClickListener listener = new ArticleItemClickListener(this, localArticleItem);
    imageView.setOnClickListener(listener);
    return imageView;
  }
}
