/*
 * Receives the receiver chosen on the screen that ReceiverAddressTask starts with request code
 * 60234. It shows the receiver's name, contact number and address on the order cart view and hides
 * the no-receiver view. It records the receiver id. When the address differs from the one held, it
 * starts a ReceiverUpdateTask thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.view.WeShopOrderCartView;

public final class OrderCartActivityResultListener
        implements ActivityResultListener
{
    final WeShopOrderCartView view;
    final CartListener cartListener;

    public OrderCartActivityResultListener(WeShopOrderCartView view, CartListener g) {
        this.view = view;
        cartListener = g;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Other request codes or result codes are ignored, and so is a missing ReceiverInfo extra,
        // leaving the cart view unchanged.
        if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003)))
        {
            ReceiverInfo receiverInfo = (ReceiverInfo)intent.getSerializableExtra("ReceiverInfo");

            if (receiverInfo != null) {
                WeShopOrderCartView.getReceiverNameView(this.view).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getReceiverAddressView(this.view).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getNoReceiverView(this.view).setVisibility(View.GONE);

                String strReceiver = WeShopOrderCartView.getActivity(this.view).getResources().getString(R.string.order_cart_receiver);

                // The mobile number is preferred over the phone number. If both are empty, the
                // name line keeps its previous text.
                if (!receiverInfo.mobileNumber.equals("")) {
                    WeShopOrderCartView.getReceiverNameView(this.view).setText(strReceiver + " " + receiverInfo.receiverName + "  " + receiverInfo.mobileNumber);
                } else if (!receiverInfo.phoneNumber.equals("")) {
                    WeShopOrderCartView.getReceiverNameView(this.view).setText(strReceiver + " " + receiverInfo.receiverName + "  " + receiverInfo.phoneNumber);
                }

                WeShopOrderCartView.getReceiverAddressView(this.view).setText(receiverInfo.address);

                // The receiver id is stored on every valid result, even when the address did not
                // change.
                WeShopOrderCartView.setReceiverId(this.view, (long) receiverInfo.id);

                // The update thread starts only when a different address is chosen, so picking the
                // same one again sends no request.
                if (WeShopOrderCartView.getAddressId(this.view) != receiverInfo.id) {
                    WeShopOrderCartView.setAddressId(this.view, receiverInfo.id);

                    new Thread(new ReceiverUpdateTask(this, receiverInfo)).start();
                }
            }
        }
    }
}
