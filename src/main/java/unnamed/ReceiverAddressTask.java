/*
 * Loads the user's receiver info through NetUtil off the UI thread. It then starts BaseActivity
 * with a receiver-list ActionItem and that info, using request code 60234.
 * OrderCartActivityResultListener handles the result. The loading dialog is dismissed on both
 * success and failure.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopOrderCartView;

final class ReceiverAddressTask
        implements Runnable
{
    private CartPaymentClickListener owner;

    ReceiverAddressTask(CartPaymentClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        try {
            AddressInfo addressInfo = NetUtil.getReceiverInfo((Context) WeShopOrderCartView.getActivity(this.owner.cartView));
            Intent intent = new Intent(WeShopOrderCartView.getActivity(this.owner.cartView), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.type = ActionHelper.TYPE_RECEIVER_LIST;

            intent.putExtra("ReceiverInfo", addressInfo);
            intent.putExtra("ActionItem", actionItem);
            // The same request code is what OrderCartActivityResultListener checks before it reads
            // the returned ReceiverInfo.
            WeShopOrderCartView.getActivity(this.owner.cartView).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getLoadingDialog(this.owner.cartView).dismiss();
        } catch (Exception e) {
            // On failure no activity starts. The error is only logged and the dialog closed.
            e.printStackTrace();
            WeShopOrderCartView.getLoadingDialog(this.owner.cartView).dismiss();
        }
    }
}
