/*
 * Marks the given receiver as the default and sends it to the server. On success it copies the
 * receiver's full address into the cart data.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopOrderCartView;

/**
 * Makes the picked receiver the user's default and the checkout's address.
 */
final class ReceiverUpdateTask implements Runnable {
    private OrderCartActivityResultListener listener;
    private ReceiverInfo receiver;

    ReceiverUpdateTask(OrderCartActivityResultListener listener, ReceiverInfo receiver) {
        this.listener = listener;
        this.receiver = receiver;
    }

    public final void run() {
        try {
            // The flag is set on the caller's object before the request, so it stays true even
            // when the update fails or throws.
            receiver.isDefault = true;
            if (NetUtil.updateReceiver(WeShopOrderCartView.getActivity(listener.view), receiver).success) {
                WeShopOrderCartView.getCartData(listener.view).address = receiver.fullAddress;
                WeShopOrderCartView.getCartData(listener.view).hasAddress = true;
            }
        } catch (Exception e) {
            // On a failure the cart's address is left unchanged.
            e.printStackTrace();
        }
    }
}
