/*
 * Records each count picked in the quantity dialog as the order view's pending count, flags a
 * change when it differs, and shows a toast when the count exceeds the goods' maximum.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopOrderSubmitView;

final class BuyCountChangeListener
  implements OnCountChangeListener
{
  private BuyCountClickListener clickListener;
  BuyCountChangeListener(BuyCountClickListener listener)
  {
  	clickListener=listener;
  }

  @Override
  public final void onCountChanged(int count)
  {
    // This comparison runs before the pending count is overwritten below. The flag is set only
    // here, and OrderIdentityUiUpdate clears it once it applies the change.
    if (count != WeShopOrderSubmitView.getPendingCount(this.clickListener.view))
      WeShopOrderSubmitView.setCountChanged(this.clickListener.view, true);
    WeShopOrderSubmitView.setPendingCount(this.clickListener.view, count);
    if (count > WeShopOrderSubmitView.getGoods(this.clickListener.view).maxCount)
      Toast.makeText(WeShopOrderSubmitView.getActivity(this.clickListener.view), WeShopOrderSubmitView.getActivity(this.clickListener.view).getString(R.string.goods_amount_over), Toast.LENGTH_SHORT).show();
  }
}
