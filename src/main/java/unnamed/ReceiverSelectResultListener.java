/*
 * Handles the result of the receiver screen. When a receiver comes back, it shows the receiver
 * block with name, phone and address, hides the no-receiver text, and stores the receiver on the
 * view and the order info. If the district changed, it updates the area and starts
 * ReceiverFetchTask to reprice the order.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.view.WeShopOrderSubmitView;

public final class ReceiverSelectResultListener
  implements ActivityResultListener
{
  final WeShopOrderSubmitView view;

  public ReceiverSelectResultListener(WeShopOrderSubmitView paramWeShopOrderSubmitView)
  {
    view = paramWeShopOrderSubmitView;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Only request code 60234, used by both receiver launches, with result 10002 or 10003 is
    // handled. Any other result, or a null ReceiverInfo extra, leaves the screen unchanged.
    if ((paramInt1 == 60234) && ((paramInt2 == 10002) || (paramInt2 == 10003)))
    {
      ReceiverInfo localReceiverInfo = (ReceiverInfo)paramIntent.getSerializableExtra("ReceiverInfo");
      if (localReceiverInfo != null)
      {
        WeShopOrderSubmitView.getReceiverLayout(this.view).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getReceiverNameText(this.view).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getReceiverPhoneText(this.view).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getReceiverAddressText(this.view).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getNoReceiverText(this.view).setVisibility(View.GONE);
        WeShopOrderSubmitView.getReceiverNameText(this.view).setText(localReceiverInfo.receiverName);
        WeShopOrderSubmitView.getReceiverPhoneText(this.view).setText(localReceiverInfo.phoneNumber);
        WeShopOrderSubmitView.getReceiverAddressText(this.view).setText(localReceiverInfo.address);
        // The receiver id and address are stored even when the area is unchanged, but then no
        // price refetch happens.
        WeShopOrderSubmitView.setReceiverId(this.view, (long) localReceiverInfo.id);
        WeShopOrderSubmitView.getOrderInfo(this.view).receiverAddress = localReceiverInfo;
        // a new area may change freight and discount, so the price is fetched again
        if (WeShopOrderSubmitView.getAreaId(this.view) != localReceiverInfo.districtId)
        {
          // The area is updated before the thread starts, so picking the same district again does
          // not fetch again.
          WeShopOrderSubmitView.setAreaId(this.view, localReceiverInfo.districtId);
          new Thread(new ReceiverFetchTask(this)).start();
        }
      }
    }
  }
}
