/*
 * Applies fetched user info to the view: it stores the shop data, then either shows the shop block
 * with the shop and its title or hides the block when there is no shop.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopUserInfoView;

final class UserInfoUpdateRunnable
  implements Runnable
{
  private UserInfoFetchTask task;
  private UserInfo userInfo;

  UserInfoUpdateRunnable(UserInfoFetchTask task, UserInfo userInfo)
  {
    this.task = task;
    this.userInfo = userInfo;
  }

  public final void run()
  {
    // The new shop data is passed in even when null, and the check below reads it back through
    // getShopData rather than from userInfo.
    WeShopUserInfoView.setShopData(this.task.listener.view, this.userInfo.shopData);
    if ((WeShopUserInfoView.getShopData(this.task.listener.view) != null) && (WeShopUserInfoView.getShopData(this.task.listener.view).shop != null))
    {
      WeShopUserInfoView.getShopLayout(this.task.listener.view).setVisibility(View.VISIBLE);
      this.task.listener.view.showShop(WeShopUserInfoView.getShopData(this.task.listener.view).shop, WeShopUserInfoView.getShopData(this.task.listener.view).shop.title);
    }
    else
    {
      // GONE takes the block out of the layout, so no empty space is left when there is no
      // shop.
      WeShopUserInfoView.getShopLayout(this.task.listener.view).setVisibility(View.GONE);
    }
  }
}
