/*
 * Opens a bare action that holds only the given type. The type is first stored as the view's last
 * action type, so UserInfoActivityResultListener can choose what to reload when the opened screen
 * returns.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopUserInfoView;

public final class UserInfoItemClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;
  private int actionType;

  public UserInfoItemClickListener(WeShopUserInfoView view, int actionType)
  {
    this.view = view;
    this.actionType = actionType;
  }

  public final void onClick(View v)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.type = this.actionType;
    WeShopUserInfoView.setLastActionType(this.view, this.actionType);
    ActionHelper.open(WeShopUserInfoView.getActivity(this.view), actionItem, null);
  }
}
