/*
 * Loads the receiver address info in the background and opens the receiver list screen with it. It
 * uses request code 60234, so ReceiverSelectResultListener handles the choice. The progress dialog
 * shown by SubmitOrderClickListener is dismissed on both the success and the exception path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopOrderSubmitView;

final class ReceiverInfoFetchTask
  implements Runnable
{
  ReceiverInfoFetchTask(SubmitOrderClickListener listener)
  {
  	this.listener=listener;
  }
  private SubmitOrderClickListener listener;

  @Override
  public final void run()
  {
    try
    {
      AddressInfo addressInfo = NetUtil.getReceiverInfo(WeShopOrderSubmitView.getActivity(listener.view));
      Intent intent = new Intent(WeShopOrderSubmitView.getActivity(listener.view), BaseActivity.class);
      ActionItem actionItem = new ActionItem();
      actionItem.type = ActionHelper.TYPE_RECEIVER_LIST;
      intent.putExtra("ReceiverInfo", addressInfo);
      intent.putExtra("ActionItem", actionItem);
      WeShopOrderSubmitView.getActivity(listener.view).startActivityForResult(intent, 60234);
      WeShopOrderSubmitView.getProgressDialog(listener.view).dismiss();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Without this, a failed fetch would leave the progress dialog open.
      WeShopOrderSubmitView.getProgressDialog(listener.view).dismiss();
    }
  }
}
