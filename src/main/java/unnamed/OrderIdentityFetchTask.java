/*
 * Background step of the quantity confirm: it fetches the order price for the pending count,
 * receiver and sku, then posts the response to the view's handler as an OrderIdentityUiUpdate.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopOrderSubmitView;

final class OrderIdentityFetchTask
  implements Runnable
{
  final DialogConfirmClickListener listener;

  OrderIdentityFetchTask(DialogConfirmClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    try
    {
      SubmitResponse response = NetUtil.fetchOrderPrice(WeShopOrderSubmitView.getActivity(this.listener.clickListener.view), WeShopOrderSubmitView.getGoods(this.listener.clickListener.view).shopId, WeShopOrderSubmitView.getPendingCount(this.listener.clickListener.view), WeShopOrderSubmitView.getReceiverId(this.listener.clickListener.view), WeShopOrderSubmitView.getGoods(this.listener.clickListener.view).skuId);
      WeShopOrderSubmitView.getHandler(this.listener.clickListener.view).post(new OrderIdentityUiUpdate(this, response));
      
      return;
    }
    catch (Exception e)
    {
      // On an exception nothing is posted, so the view keeps its old totals and buyCount, and the
      // change flag stays set.
      e.printStackTrace();
    }
  }
}
