/*
 * Reacts only to results for request code 60234, the code LoadMessageTask uses in open mode 1.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2910072.view.WeShopUserInfoView;

public final class UserInfoActivityResultListener
  implements ActivityResultListener
{
  final WeShopUserInfoView view;

  public UserInfoActivityResultListener(WeShopUserInfoView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (requestCode == 60234)
    {
      // Result 10099 with isFromUserInfo set finishes the host activity, yet the reload checks
      // below still run. The last action type decides which reload, if any, follows.
      if ((resultCode == 10099) && (data != null) && (data.getBooleanExtra("isFromUserInfo", false)))
        WeShopUserInfoView.getActivity(this.view).finish();
      if (WeShopUserInfoView.getLastActionType(this.view) == ActionHelper.TYPE_ORDER_LIST)
        WeShopUserInfoView.reloadUserInfo(this.view);
      if (WeShopUserInfoView.getLastActionType(this.view) == ActionHelper.TYPE_HOME_PAGE)
        new Thread(new UserInfoFetchTask(this)).start();
    }
  }
}
