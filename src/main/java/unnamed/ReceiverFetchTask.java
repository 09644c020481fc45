/*
 * Refetches the order price in the background after a receiver in a new area is picked. It uses
 * the committed buyCount, not the pending count, and posts the response to the view's handler as a
 * ReceiverUiUpdate. An exception posts nothing.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopOrderSubmitView;

final class ReceiverFetchTask
  implements Runnable
{
  ReceiverFetchTask(ReceiverSelectResultListener receiverSelectResultListener)
  {
  	this.listener =receiverSelectResultListener;
  }
  final ReceiverSelectResultListener listener;

  @Override
  public final void run()
  {
    try
    {
      SubmitResponse response = NetUtil.fetchOrderPrice(WeShopOrderSubmitView.getActivity(listener.view), WeShopOrderSubmitView.getGoods(listener.view).shopId, WeShopOrderSubmitView.getGoods(listener.view).buyCount, WeShopOrderSubmitView.getReceiverId(listener.view), WeShopOrderSubmitView.getGoods(listener.view).skuId);
      WeShopOrderSubmitView.getHandler(listener.view).post(new ReceiverUiUpdate(this, response));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
