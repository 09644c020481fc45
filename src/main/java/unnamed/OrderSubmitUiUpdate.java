/*
 * Runnable that receives the result of an order submit; it only shows the result's status message
 * on the order view and never checks whether the submit succeeded.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopOrderSubmitView;

final class OrderSubmitUiUpdate
  implements Runnable
{
  private ItemOrderSubmitTask task;
  private OrderSubmitResult result;

  OrderSubmitUiUpdate(ItemOrderSubmitTask task, OrderSubmitResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopOrderSubmitView.showMessage(this.task.listener.view, WeShopOrderSubmitView.getActivity(this.task.listener.view), this.result.status.message);
  }
}
