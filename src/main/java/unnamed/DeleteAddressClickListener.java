/*
 * On click, shows the detail view's progress dialog and runs DeleteAddressTask on a new thread, so
 * the network call stays off the UI thread. The task dismisses the dialog when it ends.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopReceiverAddressDetailView;

public final class DeleteAddressClickListener
    implements android.view.View.OnClickListener
{

    final WeShopReceiverAddressDetailView view;

    public DeleteAddressClickListener(WeShopReceiverAddressDetailView weshopreceiveraddressdetailview)
    {
        view = weshopreceiveraddressdetailview;
    }

    public final void onClick(View view1)
    {
        WeShopReceiverAddressDetailView.getProgressDialog(view).show();
        (new Thread(new DeleteAddressTask(this))).start();
    }
}
