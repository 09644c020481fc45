/*
 * Opens, in the user info view's activity, the action of the second item in the top section. The
 * item is looked up at tap time, and get(1) throws with fewer than two items.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopUserInfoView;

public final class SecondItemClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;
  private DynamicItem item;

  public SecondItemClickListener(WeShopUserInfoView paramWeShopUserInfoView, DynamicItem paramDynamicItem)
  {
    this.view = paramWeShopUserInfoView;
    this.item = paramDynamicItem;
  }

  public final void onClick(View paramView)
  {
    ActionHelper.open(WeShopUserInfoView.getActivity(this.view), ((ShopItem)this.item.topSection.items.get(1)).action, null);
  }
}
