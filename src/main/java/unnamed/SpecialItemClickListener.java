/*
 * Opens the top section's more action after setting its type to 200010. The assignment changes the
 * shared action object itself, so anything else holding moreAction sees the new type too.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopUserInfoView;

public final class SpecialItemClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;
  private DynamicItem item;

  public SpecialItemClickListener(WeShopUserInfoView paramWeShopUserInfoView, DynamicItem paramDynamicItem)
  {
    this.view = paramWeShopUserInfoView;
    this.item = paramDynamicItem;
  }

  public final void onClick(View paramView)
  {
    this.item.topSection.moreAction.type = 200010;
    ActionHelper.open(WeShopUserInfoView.getActivity(this.view), this.item.topSection.moreAction, null);
  }
}
