/*
 * Loads one page of the personal center's order list in the background, building the request from
 * the shop URL plus a kid parameter. A successful result is posted to the view's handler as
 * OrderListLoadUiUpdate. A failed status or any exception posts OrderListLoadErrorRunnable, which
 * closes the progress dialog.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

public final class OrderListLoadTask
  implements Runnable
{
  public OrderListLoadTask(WeShopPersonalCenterView view)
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
      localStringBuilder.append("4");
      // The page to request is read from the view's order page, which OrderListLoadUiUpdate sets
      // from each result.
      OrderListPageResult localOrderListPageResult = NetUtil.getOrderListPage(WeShopPersonalCenterView.getActivity(view), localStringBuilder.toString(), WeShopPersonalCenterView.getOrderPage(view), 20);
      if (localOrderListPageResult.status.success)
        WeShopPersonalCenterView.getHandler(view).post(new OrderListLoadUiUpdate(this, localOrderListPageResult));
      else
        WeShopPersonalCenterView.getHandler(view).post(new OrderListLoadErrorRunnable(this));
      return;
    }
    catch (Exception localException)
    {
      WeShopPersonalCenterView.getHandler(view).post(new OrderListLoadErrorRunnable(this));
      localException.printStackTrace();
    }
  }
}
