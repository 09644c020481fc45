package unnamed;

import android.os.Handler;

import cn.zhui.client2910072.view.WeShopOrderSubmitView;

/**
 * Fetches the price for the pending count on a background thread and hands the reply to the UI
 * thread.
 */
final class OrderIdentityFetchTask
  implements Runnable
{
  final DialogConfirmClickListener listener;

  OrderIdentityFetchTask(DialogConfirmClickListener paramDialogConfirmClickListener)
  {
    listener = paramDialogConfirmClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      // This uses the pending count, not goods.buyCount, which is only updated once the reply
      // succeeds.
      SubmitResponse localSubmitResponse = NetUtil.fetchOrderPrice(WeShopOrderSubmitView.getActivity(this.listener.clickListener.view), WeShopOrderSubmitView.getGoods(this.listener.clickListener.view).shopId, WeShopOrderSubmitView.getPendingCount(this.listener.clickListener.view), WeShopOrderSubmitView.getReceiverId(this.listener.clickListener.view), WeShopOrderSubmitView.getGoods(this.listener.clickListener.view).skuId);
      Handler localHandler = WeShopOrderSubmitView.getHandler(this.listener.clickListener.view);
      OrderIdentityUiUpdate localOrderIdentityUiUpdate = new OrderIdentityUiUpdate(this, localSubmitResponse);
      localHandler.post(localOrderIdentityUiUpdate);
      
      return;
    }
    catch (Exception localException)
    {
      // On failure nothing is posted, so the pending count stays uncommitted and the changed flag
      // stays set.
      localException.printStackTrace();
    }
  }
}
