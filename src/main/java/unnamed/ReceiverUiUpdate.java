/*
 * Applies a price response fetched after a receiver change. On success it stores the response,
 * then handles freight and then discount the same way: it reports the old value, sets the new one,
 * reports that, and redraws the total. On failure it shows the server message.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopOrderSubmitView;

final class ReceiverUiUpdate
  implements Runnable
{
  private ReceiverFetchTask task;
  private SubmitResponse response;

  ReceiverUiUpdate(ReceiverFetchTask task, SubmitResponse response)
  {
    this.task = task;
    this.response = response;
  }

  @Override
  public final void run()
  {
    if (this.response.status.success)
    {
      WeShopOrderSubmitView.setSubmitResponse(this.task.listener.view, this.response);
      // Unlike the quantity path, a missing or empty freight keeps the previous freight instead of
      // setting it to zero.
      if ((this.response.freight.count > 0) && (this.response.freight.fee != null) && (this.response.freight.fee.amount != null) && (!this.response.freight.fee.amount.equals("")))
      {
        // report the old and the new freight around the change
        WeShopOrderSubmitView.onAmountChanging(this.task.listener.view, WeShopOrderSubmitView.getFreight(this.task.listener.view));
        WeShopOrderSubmitView.setFreight(this.task.listener.view, Double.parseDouble(this.response.freight.fee.amount));
        WeShopOrderSubmitView.onAmountChanged(this.task.listener.view, WeShopOrderSubmitView.getFreight(this.task.listener.view));
        // The total shown is the value stored on the view; this method does not compute it.
        WeShopOrderSubmitView.getTotalPriceText(this.task.listener.view).setText(WeShopOrderSubmitView.getPricePrefix(this.task.listener.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(this.task.listener.view)));
      }
      // Without a coupon amount the method returns after the freight step and leaves the discount
      // unchanged.
      if ((this.response.discount == null) || (this.response.discount.coupon == null) || (this.response.discount.coupon.amount.equals("")))
        return;
      WeShopOrderSubmitView.onAmountChanging(this.task.listener.view, WeShopOrderSubmitView.getDiscount(this.task.listener.view));
      WeShopOrderSubmitView.setDiscount(this.task.listener.view, Double.parseDouble(this.response.discount.coupon.amount));
      WeShopOrderSubmitView.onAmountChanged(this.task.listener.view, WeShopOrderSubmitView.getDiscount(this.task.listener.view));
      WeShopOrderSubmitView.getTotalPriceText(this.task.listener.view).setText(WeShopOrderSubmitView.getPricePrefix(this.task.listener.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(this.task.listener.view)));
      return;
    }
    WeShopOrderSubmitView.showMessage(this.task.listener.view, WeShopOrderSubmitView.getActivity(this.task.listener.view), this.response.status.message);
  }
}
