/*
 * Applies a price response fetched after a quantity change. On success it stores the response and
 * sets freight and discount, using zero when either is absent or empty. If the count change is
 * still flagged, it recomputes the total, commits the pending count to the goods' buyCount and
 * updates both texts. On failure it shows the server message.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopOrderSubmitView;

final class OrderIdentityUiUpdate
  implements Runnable
{
  private OrderIdentityFetchTask task;
  private SubmitResponse response;

  OrderIdentityUiUpdate(OrderIdentityFetchTask task, SubmitResponse response)
  {
    this.task = task;
    this.response = response;
  }

  @Override
  public final void run()
  {
    if (this.response.status.success)
    {
      WeShopOrderSubmitView.setSubmitResponse(this.task.listener.clickListener.view, this.response);
      // Freight counts only when the response reports at least one freight entry with a non-empty
      // amount. Otherwise it is set to zero, so an old freight never stays in the new total.
      if ((this.response.freight.count > 0) && (this.response.freight.fee != null) && (this.response.freight.fee.amount != null) && (!this.response.freight.fee.amount.equals("")))
        WeShopOrderSubmitView.setFreight(this.task.listener.clickListener.view, Double.parseDouble(this.response.freight.fee.amount));
      else
        WeShopOrderSubmitView.setFreight(this.task.listener.clickListener.view, 0.0D);
      if ((this.response.discount == null) || (this.response.discount.coupon == null) || (this.response.discount.coupon.amount.equals("")))
        WeShopOrderSubmitView.setDiscount(this.task.listener.clickListener.view, 0.0D);
      else
        WeShopOrderSubmitView.setDiscount(this.task.listener.clickListener.view, Double.parseDouble(this.response.discount.coupon.amount));
      if (WeShopOrderSubmitView.isCountChanged(this.task.listener.clickListener.view))
      {
        WeShopOrderSubmitView.setCountChanged(this.task.listener.clickListener.view, false);
        // total = unit price * count - discount + freight
        WeShopOrderSubmitView.setTotalPrice(this.task.listener.clickListener.view, -WeShopOrderSubmitView.getDiscount(this.task.listener.clickListener.view) + Double.parseDouble(WeShopOrderSubmitView.getGoods(this.task.listener.clickListener.view).price.amount) * WeShopOrderSubmitView.getPendingCount(this.task.listener.clickListener.view) + WeShopOrderSubmitView.getFreight(this.task.listener.clickListener.view));
        WeShopOrderSubmitView.getTotalPriceText(this.task.listener.clickListener.view).setText(WeShopOrderSubmitView.getPricePrefix(this.task.listener.clickListener.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(this.task.listener.clickListener.view)));
        // buyCount is committed only here, after a successful response, so a failed fetch leaves
        // the previous count in place.
        WeShopOrderSubmitView.getGoods(this.task.listener.clickListener.view).buyCount = WeShopOrderSubmitView.getPendingCount(this.task.listener.clickListener.view);
        WeShopOrderSubmitView.getBuyCountText(this.task.listener.clickListener.view).setText(""+WeShopOrderSubmitView.getPendingCount(this.task.listener.clickListener.view));
      }
    }else
    	WeShopOrderSubmitView.showMessage(this.task.listener.clickListener.view, WeShopOrderSubmitView.getActivity(this.task.listener.clickListener.view), this.response.status.message);
  }
}
