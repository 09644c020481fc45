/*
 * Loads a page of the personal center's orders in the background, like OrderListLoadTask. It
 * differs in three ways: kid is 3, the page comes from the view's request page instead of its
 * order page, and it posts PersonalCenterUpdater on success and PersonalCenterDismissRunnable on
 * failure.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

public final class SecondOrderListLoadTask
  implements Runnable
{
  public SecondOrderListLoadTask(WeShopPersonalCenterView view)
  {
	  this.view=view;
	  
  }
  final WeShopPersonalCenterView view;

  @Override
  public final void run()
  {
    try
    {
      
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append(WeShopPersonalCenterView.getShop(view).url);
      localStringBuilder.append("&kid=");
      localStringBuilder.append("3");
      OrderListPageResult localOrderListPageResult = NetUtil.getOrderListPage(WeShopPersonalCenterView.getActivity(view), localStringBuilder.toString(), WeShopPersonalCenterView.getRequestPage(view), 20);
      if (localOrderListPageResult.status.success)
        WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterUpdater(this, localOrderListPageResult));
      else
        WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterDismissRunnable(this));
      return;
    }
    catch (Exception localException)
    {
      // Because the catch also posts the failure runnable, a thrown error reaches the handler the
      // same way as a failed status.
      WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterDismissRunnable(this));
      localException.printStackTrace();
    }
  }
}
