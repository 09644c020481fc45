/*
 * Opens, in the user info view's activity, the action of the first item in the bottom section. The
 * item is looked up at tap time, and get(0) throws if that list is empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopUserInfoView;

public final class FirstEntryClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;
  private DynamicItem item;

  public FirstEntryClickListener(WeShopUserInfoView paramWeShopUserInfoView, DynamicItem paramDynamicItem)
  {
    this.view = paramWeShopUserInfoView;
    this.item = paramDynamicItem;
  }

  public final void onClick(View paramView)
  {
    ActionHelper.open(WeShopUserInfoView.getActivity(this.view), ((ShopItem)this.item.bottomSection.items.get(0)).action, null);
  }
}
