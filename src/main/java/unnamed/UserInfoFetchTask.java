package unnamed;

import android.content.Context;

import cn.zhui.client2910072.view.WeShopUserInfoView;

/**
 * Fetches user info off the UI thread, then posts it to the view's handler, because views may only
 * be changed on that thread.
 */
final class UserInfoFetchTask
  implements Runnable
{
  final UserInfoActivityResultListener listener;

  UserInfoFetchTask(UserInfoActivityResultListener paramUserInfoActivityResultListener)
  {
    this.listener = paramUserInfoActivityResultListener;
  }

  public final void run()
  {
    try
    {
      UserInfo localUserInfo = NetUtil.getUserInfo((Context)WeShopUserInfoView.getActivity(this.listener.view));
      if (localUserInfo.status.success)
        WeShopUserInfoView.getHandler(this.listener.view).post(new UserInfoUpdateRunnable(this, localUserInfo));
    }
    catch (Exception localException)
    {
      // Any failure is only logged and leaves the view unchanged.
      localException.printStackTrace();
    }
  }
}
