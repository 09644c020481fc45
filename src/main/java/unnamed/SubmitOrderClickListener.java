/*
 * Starts order submission from the order view by showing the progress dialog. When the order has
 * no receiver, it opens the address screen; otherwise it starts ReceiverInfoFetchTask on a new
 * thread to load and pick a receiver.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener
  implements View.OnClickListener
{
  final WeShopOrderSubmitView view;

  public SubmitOrderClickListener(WeShopOrderSubmitView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    WeShopOrderSubmitView.getProgressDialog(this.view).show();
    // without a receiver the user is sent to add a first address
    if (!WeShopOrderSubmitView.getOrderInfo(this.view).hasReceiver)
    {
      Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.view), BaseActivity.class);
      intent.putExtra("IsModify", false);
      intent.putExtra("IsFirst", true);
      ActionItem actionItem = new ActionItem();
      actionItem.type = 211;
      intent.putExtra("ActionItem", actionItem);
      // This uses the same request code 60234 as the receiver list launch, so
      // ReceiverSelectResultListener sees the new address. The dialog is closed here because no
      // background work follows.
      WeShopOrderSubmitView.getActivity(this.view).startActivityForResult(intent, 60234);
      WeShopOrderSubmitView.getProgressDialog(this.view).dismiss();
      return;
    }
    new Thread(new ReceiverInfoFetchTask(this)).start();
  }
}
