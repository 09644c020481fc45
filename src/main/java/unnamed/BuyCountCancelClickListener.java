/*
 * The cancel button of the buy-count dialog: a tap dismisses the dialog that
 * WeShopOrderSubmitView.getCountDialog returns for the BuyCountClickListener's view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopOrderSubmitView;

final class BuyCountCancelClickListener
  implements View.OnClickListener
{
  BuyCountCancelClickListener(BuyCountClickListener clickListener)
  {
  	this.clickListener=clickListener;
  }
  private BuyCountClickListener clickListener;

  @Override
  public final void onClick(View paramView)
  {
    WeShopOrderSubmitView.getCountDialog(this.clickListener.view).dismiss();
  }
}
