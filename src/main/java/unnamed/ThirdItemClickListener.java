/*
 * Opens, in the user info view's activity, the action of the third item in the top section. The
 * item is looked up at tap time, and get(2) throws with fewer than three items.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopUserInfoView;

public final class ThirdItemClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;
  private DynamicItem item;

  public ThirdItemClickListener(WeShopUserInfoView paramWeShopUserInfoView, DynamicItem paramDynamicItem)
  {
    this.view = paramWeShopUserInfoView;
    this.item = paramDynamicItem;
  }

  public final void onClick(View paramView)
  {
    ActionHelper.open(WeShopUserInfoView.getActivity(this.view), ((ShopItem)this.item.topSection.items.get(2)).action, null);
  }
}
