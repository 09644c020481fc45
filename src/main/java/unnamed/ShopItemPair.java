/*
 * One ShopItemAdapter row: the left and right items shown side by side.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopShopHomeView;

public final class ShopItemPair
{
  public ShopItem left;
  public ShopItem right;

  public ShopItemPair(WeShopShopHomeView paramWeShopShopHomeView)
  {
  }
}
