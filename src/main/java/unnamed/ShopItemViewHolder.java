/*
 * Caches the views of one two-cell ShopItemAdapter row. They are looked up once when the row is
 * inflated and kept as its tag, with left fields serving the left cell and right fields the right.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2910072.view.WeShopShopHomeView;

public final class ShopItemViewHolder
{
  LinearLayout leftLayout;
  ImageView leftImage;
  TextView leftTitle;
  TextView leftPrice;
  RelativeLayout leftImageFrame;
  RelativeLayout rightImageFrame;
  LinearLayout rightLayout;
  ImageView rightImage;
  TextView rightTitle;
  TextView rightPrice;

  ShopItemViewHolder(WeShopShopHomeView paramWeShopShopHomeView)
  {
  }
}
