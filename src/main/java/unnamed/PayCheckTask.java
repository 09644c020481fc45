/*
 * Runs on a worker thread and asks the server whether the current order was paid. It then posts
 * the outcome through the activity's handler, so the follow-up UI work runs on that handler's
 * thread. Success and failure each get their own runnable, and both read this task's listener and
 * dialog fields.
 */
package unnamed;

import android.content.DialogInterface;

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
      WeShopPayActivity activity = this.listener.activity;
      long orderId = WeShopPayActivity.getOrderId(activity);
      String orderIds = WeShopPayActivity.getOrderIds(activity);
      // The query carries the single order id, the id list and the shared common parameters.
      String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderPayCheck." + ServerConfig.pageExtension + "?TID=" + orderId + "&TIDs=" + orderIds + ServerConfig.getCommonParams(activity);
      HttpResponseWrapper response = new HttpResponseWrapper(HttpClient.request(activity, url, 0, true, false));
      if (response.header.ok && response.success)
      {
        WeShopPayActivity.getHandler(this.listener.activity).post(new PaySuccessRunnable(this));
        return;
      }
      WeShopPayActivity.getHandler(this.listener.activity).post(new PayFailRunnable(this));
      return;
    }
    catch (Exception e)
    {
      // After an exception neither runnable is posted, so the dialog is left as it was.
      e.printStackTrace();
    }
  }
}
