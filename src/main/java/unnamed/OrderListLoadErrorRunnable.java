/*
 * Posted when an order list load fails or throws; it only dismisses the personal center's progress
 * dialog.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

final class OrderListLoadErrorRunnable
  implements Runnable
{
  private OrderListLoadTask task;

  OrderListLoadErrorRunnable(OrderListLoadTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.getProgressDialog(this.task.view).dismiss();
  }
}
