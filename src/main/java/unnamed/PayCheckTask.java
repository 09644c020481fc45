package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import cn.zhui.client2910072.WeShopPayActivity;

final class PayCheckTask
  implements Runnable
{
  final PayConfirmListener listener;
  final DialogInterface dialog;

  PayCheckTask(PayConfirmListener listener, DialogInterface dialog)
  {
    this.listener = listener;
    this.dialog = dialog;
  }

  public final void run()
  {
    try
    {
      WeShopPayActivity localWeShopPayActivity = this.listener.activity;
      long l = WeShopPayActivity.getOrderId(this.listener.activity);
      String str = WeShopPayActivity.getOrderIds(this.listener.activity);
      String url = ServerConfig.getBaseUrl(localWeShopPayActivity, "") + "/weshop/order/WsOrderPayCheck." + ServerConfig.pageExtension + "?TID=" + l + "&TIDs=" + str + ServerConfig.getCommonParams(localWeShopPayActivity);
      HttpResponseWrapper response = new HttpResponseWrapper(HttpClient.request(localWeShopPayActivity, url, 0, true, false));
      if (response.header.ok && response.success)
      {
        Handler localHandler2 = WeShopPayActivity.getHandler(this.listener.activity);
        PaySuccessRunnable localPaySuccessRunnable = new PaySuccessRunnable(this);
        localHandler2.post(localPaySuccessRunnable);
        return;
      }
      Handler localHandler1 = WeShopPayActivity.getHandler(this.listener.activity);
      PayFailRunnable localPayFailRunnable = new PayFailRunnable(this);
      localHandler1.post(localPayFailRunnable);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
