/*
 * Fetches the user's receivers through NetUtil.getReceiverInfo and hands them to the management
 * view. A failed status opens an alert with the server message and a close button. A result with
 * data replaces the view's AddressInfo and shows the list. Exceptions are only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2910072.view.WeShopReceiverAddressMgtView;

public final class LoadAddressListTask
    implements Runnable
{

    private WeShopReceiverAddressMgtView view;

    public LoadAddressListTask(WeShopReceiverAddressMgtView weshopreceiveraddressmgtview)
    {
        view = weshopreceiveraddressmgtview;
    }

    public final void run()
    {
        try
        {
            AddressInfo addressinfo = NetUtil.getReceiverInfo(WeShopReceiverAddressMgtView.getActivity(view));
            if(!addressinfo.status.success)
                (new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(view))).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(addressinfo.status.message).setNeutralButton(R.string.close, new LoadAddressErrorDialogListener(this)).show();
            else
            if(addressinfo.hasData)
            {
                WeShopReceiverAddressMgtView.setAddressInfo(view, addressinfo);
                WeShopReceiverAddressMgtView.showAddressList(view);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
