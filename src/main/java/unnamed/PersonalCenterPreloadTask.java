/*
 * Fetches the buy info for the personal info's shop URL in the background. Only a successful
 * status posts PersonalCenterPreloadUiUpdate to the view's handler; a failed status or an
 * exception changes nothing on screen.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

public final class PersonalCenterPreloadTask
  implements Runnable
{
  public PersonalCenterPreloadTask(WeShopPersonalCenterView view)
  {
	  this.view=view;
  }
  final WeShopPersonalCenterView view;

  @Override
  public final void run()
  {
    try
    {
      PersonalCenterResult result = NetUtil.fetchBuyInfo(WeShopPersonalCenterView.getActivity(view), WeShopPersonalCenterView.getPersonalInfo(view).shop.url);
      if (result.status.success)
        WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterPreloadUiUpdate(this, result));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
