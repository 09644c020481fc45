/*
 * Runs on the worker thread started by DeleteAddressClickListener and sends the detail view's
 * receiver through NetUtil.updateReceiver. A failed result posts ShowDeleteErrorTask to the UI
 * handler, and success finishes the activity with result 10003. An exception posts a generic
 * request-error message. The progress dialog is dismissed on each path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopReceiverAddressDetailView;

final class DeleteAddressTask
    implements Runnable
{

    final DeleteAddressClickListener clickListener;

    DeleteAddressTask(DeleteAddressClickListener deleteaddressclicklistener)
    {
        clickListener = deleteaddressclicklistener;
    }

    public final void run()
    {
        // Marks the receiver as the default one before sending it to the server
        WeShopReceiverAddressDetailView.getReceiverInfo(clickListener.view).isDefault = true;
        try
        {
            ContentResult contentresult = NetUtil.updateReceiver(WeShopReceiverAddressDetailView.getActivity(clickListener.view), WeShopReceiverAddressDetailView.getReceiverInfo(clickListener.view));
            if(!contentresult.success)
                WeShopReceiverAddressDetailView.getUiHandler(clickListener.view).post(new ShowDeleteErrorTask(this, contentresult));
            else
            {
                Intent intent = new Intent();
                // AddressMgtResultListener reloads the address list when it receives 10003.
                WeShopReceiverAddressDetailView.getActivity(clickListener.view).setResult(10003, intent);
                WeShopReceiverAddressDetailView.getActivity(clickListener.view).finish();
            }
            WeShopReceiverAddressDetailView.getProgressDialog(clickListener.view).dismiss();
        }
        catch(Exception exception)
        {
            WeShopReceiverAddressDetailView.getProgressDialog(clickListener.view).dismiss();
            // The message is posted to the UI handler because this code runs on a worker thread.
            WeShopReceiverAddressDetailView.getUiHandler(clickListener.view).post(new Runnable() {
                public void run()
                {
                    BaseActivity activity = WeShopReceiverAddressDetailView.getActivity(clickListener.view);
                    ActionHelper.showMessage(activity, activity.getString(R.string.e_request_error_hit), null);
                }
            });
            exception.printStackTrace();
        }
    }
}
