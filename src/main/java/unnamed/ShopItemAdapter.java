/*
 * Backs a list of two-column product rows: each entry of items is a ShopItemPair, and each row
 * shows the left item and, when present, the right one. Rows are inflated once and rebound through
 * a cached ShopItemViewHolder. Each bind sizes the square image frames from the home view's screen
 * width, asks the activity's image loader for a sized image URL, and fills in title and price.
 * Tapping a cell hands its item to ShopItemClickListener. setData uses the home view's isNewSearch
 * to decide whether a page of rows replaces or extends the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopItemAdapter extends BaseAdapter
{
  BaseActivity activity;
  /**
   * Holds ShopItemPair entries. The default list is replaced by the constructor's list, which is
   * kept by reference rather than copied.
   */
  private ArrayList items = new ArrayList();
  private LayoutInflater inflater;
  private WeShopShopHomeView homeView;

  public ShopItemAdapter(WeShopShopHomeView paramWeShopShopHomeView, BaseActivity paramBaseActivity, ArrayList paramArrayList)
  {
    this.homeView = paramWeShopShopHomeView;
    this.activity = paramBaseActivity;
    this.items = paramArrayList;
    this.inflater = LayoutInflater.from(this.activity);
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
    // The pair is read before the holder is set up, and the entry at this position must be a
    // ShopItemPair or the cast throws.
    ShopItem leftItem = ((ShopItemPair)this.items.get(paramInt)).left;
    ShopItem rightItem = ((ShopItemPair)this.items.get(paramInt)).right;
    ShopItemViewHolder localShopItemViewHolder;
    if (paramView == null)
    {
      localShopItemViewHolder = new ShopItemViewHolder(this.homeView);
      paramView = this.inflater.inflate(R.layout.shop_item_pair_row, null);
      localShopItemViewHolder.leftLayout = ((LinearLayout)paramView.findViewById(R.id.shop_row_left));
      localShopItemViewHolder.leftImage = ((ImageView)paramView.findViewById(R.id.shop_row_left_image));
      localShopItemViewHolder.leftTitle = ((TextView)paramView.findViewById(R.id.shop_row_left_title));
      localShopItemViewHolder.leftPrice = ((TextView)paramView.findViewById(R.id.shop_row_left_price));
      localShopItemViewHolder.leftImageFrame = ((RelativeLayout)paramView.findViewById(R.id.shop_row_left_frame));
      localShopItemViewHolder.rightImageFrame = ((RelativeLayout)paramView.findViewById(R.id.shop_row_right_frame));
      localShopItemViewHolder.rightLayout = ((LinearLayout)paramView.findViewById(R.id.shop_row_right));
      localShopItemViewHolder.rightImage = ((ImageView)paramView.findViewById(R.id.shop_row_right_image));
      localShopItemViewHolder.rightTitle = ((TextView)paramView.findViewById(R.id.shop_row_right_title));
      localShopItemViewHolder.rightPrice = ((TextView)paramView.findViewById(R.id.shop_row_right_price));
      paramView.setTag(localShopItemViewHolder);
    }
    else
    {
      localShopItemViewHolder = (ShopItemViewHolder)paramView.getTag();
    }
    if (leftItem == null)
    {
      paramView = null;
    }
    else
    {
      RelativeLayout.LayoutParams leftImageParams = (RelativeLayout.LayoutParams)localShopItemViewHolder.leftImage.getLayoutParams();
      LinearLayout.LayoutParams leftFrameParams = (LinearLayout.LayoutParams)localShopItemViewHolder.leftImageFrame.getLayoutParams();
      // Cell height is half the screen width less 30 dp, using integer division. If the width is
      // 1080 px and 30 dp comes to 90 px, both the frame and the image get (1080 - 90) / 2 = 495
      // px.
      leftImageParams.height = ((WeShopShopHomeView.getScreenWidth(this.homeView) - DensityUtil.dipToPx(this.activity, 30.0F)) / 2);
      leftFrameParams.height = ((WeShopShopHomeView.getScreenWidth(this.homeView) - DensityUtil.dipToPx(this.activity, 30.0F)) / 2);
      // The edited params are set back so the views lay out again with the new height.
      localShopItemViewHolder.leftImageFrame.setLayoutParams(leftFrameParams);
      localShopItemViewHolder.leftImage.setLayoutParams(leftImageParams);
      // The image is requested at half the screen width less 15 dp, slightly larger than the cell.
      // With 15 dp as 45 px, that is (1080 - 45) / 2 = 517 px square. The first entry of images is
      // used, so each item needs at least one image.
      this.activity.imageLoader.loadImage(this.activity, NetUtil.getImageUrl(this.activity, (String)leftItem.images.get(0), (WeShopShopHomeView.getScreenWidth(this.homeView) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(this.homeView) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2), localShopItemViewHolder.leftImage, null, (WeShopShopHomeView.getScreenWidth(this.homeView) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(this.homeView) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2, null, 0);
      localShopItemViewHolder.leftTitle.setText(leftItem.title);
      localShopItemViewHolder.leftPrice.setText(leftItem.price.format());
      // A fresh listener on each bind keeps a recycled cell tied to the item it now shows.
      localShopItemViewHolder.leftLayout.setOnClickListener(new ShopItemClickListener(this, leftItem));
      // A missing right item uses INVISIBLE so the left cell keeps its half width. The other
      // branch resets VISIBLE because rows are recycled.
      if (rightItem == null)
      {
        localShopItemViewHolder.rightLayout.setVisibility(View.INVISIBLE);
      }
      else
      {
        localShopItemViewHolder.rightLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams rightImageParams = (RelativeLayout.LayoutParams)localShopItemViewHolder.rightImage.getLayoutParams();
        LinearLayout.LayoutParams rightFrameParams = (LinearLayout.LayoutParams)localShopItemViewHolder.rightImageFrame.getLayoutParams();
        rightImageParams.height = ((WeShopShopHomeView.getScreenWidth(this.homeView) - DensityUtil.dipToPx(this.activity, 30.0F)) / 2);
        rightFrameParams.height = ((WeShopShopHomeView.getScreenWidth(this.homeView) - DensityUtil.dipToPx(this.activity, 30.0F)) / 2);
        localShopItemViewHolder.rightImageFrame.setLayoutParams(rightFrameParams);
        localShopItemViewHolder.rightImage.setLayoutParams(rightImageParams);
        this.activity.imageLoader.loadImage(this.activity, NetUtil.getImageUrl(this.activity, (String)rightItem.images.get(0), (WeShopShopHomeView.getScreenWidth(this.homeView) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(this.homeView) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2), localShopItemViewHolder.rightImage, null, (WeShopShopHomeView.getScreenWidth(this.homeView) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(this.homeView) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2, null, 0);
        localShopItemViewHolder.rightTitle.setText(rightItem.title);
        localShopItemViewHolder.rightPrice.setText(rightItem.price.format());
        localShopItemViewHolder.rightLayout.setOnClickListener(new ShopItemClickListener(this, rightItem));
      }
    }
    return paramView;
  }

  /**
   * Swaps the reference only. Neither this method nor setData calls notifyDataSetChanged.
   */
  public final void setItems(ArrayList paramArrayList)
  {
    this.items = paramArrayList;
  }

  /** A new search's rows replace the shown ones; a further page's rows are added after them. */
  public final void setData(ArrayList rows)
  {
    // Appending goes into the list last passed in, because the adapter keeps the caller's list
    // rather than a copy.
    if (WeShopShopHomeView.isNewSearch(this.homeView))
      setItems(rows);
    else
      this.items.addAll(rows);
  }
}
