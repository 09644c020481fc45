/*
 * On confirm, closes the quantity dialog. When the count changed and a receiver id above zero is
 * set, it starts a background thread that refetches the order price for the pending count.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopOrderSubmitView;

final class DialogConfirmClickListener
  implements View.OnClickListener
{
  DialogConfirmClickListener(BuyCountClickListener clickListener)
  {
  	this.clickListener =clickListener;
  }
  final BuyCountClickListener clickListener;

  @Override
  public final void onClick(View paramView)
  {
    WeShopOrderSubmitView.getCountDialog(this.clickListener.view).dismiss();
    if ((WeShopOrderSubmitView.isCountChanged(this.clickListener.view)) && (WeShopOrderSubmitView.getReceiverId(this.clickListener.view) != 0L) && (WeShopOrderSubmitView.getReceiverId(this.clickListener.view) > 0L))
      new Thread(new OrderIdentityFetchTask(this)).start();
  }
}
