/*
 * Opens the quantity dialog for the order view, building it once and reusing it on later clicks.
 * Each click first resets the pending count to the goods' current buyCount. The range control then
 * sends its changes to BuyCountChangeListener, and the confirm and cancel buttons get listeners
 * that reach the view through this object.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.component.MyRange;
import cn.zhui.client2910072.view.WeShopOrderSubmitView;

public final class BuyCountClickListener
  implements View.OnClickListener
{
  /**
   * The dialog's change, confirm and cancel listeners read this field through their reference back
   * to this object.
   */
  final WeShopOrderSubmitView view;

  public BuyCountClickListener(WeShopOrderSubmitView paramWeShopOrderSubmitView)
  {
    view = paramWeShopOrderSubmitView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // This runs before the dialog is built or shown, so the dialog starts from the committed
    // buyCount rather than from a count left over from an earlier opening.
    WeShopOrderSubmitView.setPendingCount(this.view, WeShopOrderSubmitView.getGoods(this.view).buyCount);
    if (WeShopOrderSubmitView.getCountDialog(this.view) == null)
    {
      WeShopOrderSubmitView.setCountDialog(this.view, new Dialog(WeShopOrderSubmitView.getActivity(this.view)));
      WeShopOrderSubmitView.getCountDialog(this.view).requestWindowFeature(Window.FEATURE_NO_TITLE);
      WeShopOrderSubmitView.getCountDialog(this.view).setCanceledOnTouchOutside(true);
      WeShopOrderSubmitView.getCountDialog(this.view).setContentView(R.layout.order_submit_count_dlg);
      WeShopOrderSubmitView.getCountDialog(this.view).show();
      ((TextView)WeShopOrderSubmitView.getCountDialog(this.view).findViewById(R.id.max_num)).setText(""+WeShopOrderSubmitView.getGoods(this.view).maxCount);

      MyRange localMyRange = new MyRange(WeShopOrderSubmitView.getActivity(this.view));
      localMyRange = (MyRange)WeShopOrderSubmitView.getCountDialog(this.view).findViewById(R.id.order_submit_range);
      localMyRange.setCount(WeShopOrderSubmitView.getGoods(this.view).buyCount);
      // The count is set before the max. The max label and the range both show maxCount, which
      // BuyCountChangeListener also checks against.
      localMyRange.setMax(WeShopOrderSubmitView.getGoods(this.view).maxCount);
      localMyRange.setOnChange(new BuyCountChangeListener(this));
      WeShopOrderSubmitView.getCountDialog(this.view).findViewById(R.id.btn_amount_confirm).setOnClickListener(new DialogConfirmClickListener(this));
      WeShopOrderSubmitView.getCountDialog(this.view).findViewById(R.id.btn_amount_cancel).setOnClickListener(new BuyCountCancelClickListener(this));
      return;
    }
    // A reused dialog's range is reset to buyCount, as the pending count is.
    ((MyRange)WeShopOrderSubmitView.getCountDialog(this.view).findViewById(R.id.order_submit_range)).setCount(WeShopOrderSubmitView.getGoods(this.view).buyCount);
    WeShopOrderSubmitView.getCountDialog(this.view).show();
  }
}
