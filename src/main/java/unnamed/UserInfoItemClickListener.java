package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopUserInfoView;

public final class UserInfoItemClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;
  private int actionType;

  public UserInfoItemClickListener(WeShopUserInfoView paramWeShopUserInfoView, int paramInt)
  {
    this.view = paramWeShopUserInfoView;
    this.actionType = paramInt;
  }

  /**
   * Stores the action type on the view before running it, since UserInfoActivityResultListener
   * reads it back to decide what to reload.
   */
  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.type = this.actionType;
    WeShopUserInfoView.setLastActionType(this.view, this.actionType);
    ActionHelper.open(WeShopUserInfoView.getActivity(this.view), localActionItem, null);
  }
}
