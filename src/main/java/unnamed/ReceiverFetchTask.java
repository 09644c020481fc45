package unnamed;

import android.os.Handler;

import cn.zhui.client2910072.view.WeShopOrderSubmitView;

/**
 * Refetches the price for the committed buy count after the receiver area changed.
 */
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
      // This uses getBuyCount, not the pending count, because the area change is not tied to the
      // count dialog.
      SubmitResponse localSubmitResponse = NetUtil.fetchOrderPrice(WeShopOrderSubmitView.getActivity(listener.view), WeShopOrderSubmitView.getGoods(listener.view).shopId, WeShopOrderSubmitView.getGoods(listener.view).buyCount, WeShopOrderSubmitView.getReceiverId(listener.view), WeShopOrderSubmitView.getGoods(listener.view).skuId);
      Handler localHandler = WeShopOrderSubmitView.getHandler(listener.view);
      ReceiverUiUpdate localReceiverUiUpdate = new ReceiverUiUpdate(this, localSubmitResponse);
      localHandler.post(localReceiverUiUpdate);
      return;
    }
    catch (Exception localException)
    {
      // On failure the old freight and discount stay in place with no notice to the user.
      localException.printStackTrace();
    }
  }
}
