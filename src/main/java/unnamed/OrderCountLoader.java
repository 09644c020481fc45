/*
 * Requests the order counts from the server's wsordernumber page, whose URL is built from the base
 * URL, the page extension and the common query parameters. The request runs on whatever thread
 * calls run. A successful result is posted to the view's handler as an OrderCountUpdater, which
 * sets the count badges. A failed status goes to showError with the server message, and exceptions
 * are only printed.
 */
package unnamed;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopUserInfoView;

public final class OrderCountLoader
  implements Runnable
{
  final WeShopUserInfoView view;

  public OrderCountLoader(WeShopUserInfoView paramWeShopUserInfoView)
  {
    this.view = paramWeShopUserInfoView;
  }

  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopUserInfoView.getActivity(this.view);
      String str = ServerConfig.getBaseUrl(localBaseActivity, "") + "/weshop/order/wsordernumber." + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(localBaseActivity);
      OrderCountResult localOrderCountResult = new OrderCountResult(HttpClient.request(localBaseActivity, str, 0, true, false));
      if (localOrderCountResult.status.success)
        WeShopUserInfoView.getHandler(this.view).post(new OrderCountUpdater(this, localOrderCountResult));
      else
        WeShopUserInfoView.showError(this.view, WeShopUserInfoView.getActivity(this.view), localOrderCountResult.status.message);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
