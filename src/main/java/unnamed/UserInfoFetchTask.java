/*
 * Fetches user info on the thread that calls run and, on success, posts a UserInfoUpdateRunnable
 * to the view's handler. A failed status is dropped, and exceptions are only printed.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopUserInfoView;

final class UserInfoFetchTask
  implements Runnable
{
  final UserInfoActivityResultListener listener;

  UserInfoFetchTask(UserInfoActivityResultListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    try
    {
      UserInfo userInfo = NetUtil.getUserInfo(WeShopUserInfoView.getActivity(this.listener.view));
      if (userInfo.status.success)
        WeShopUserInfoView.getHandler(this.listener.view).post(new UserInfoUpdateRunnable(this, userInfo));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
