/*
 * Opens the edit form for the receiver on the detail view. BaseActivity is started with IsModify
 * true, the current ReceiverInfo and an ActionItem of type 213, under request code 60234. A
 * successful edit comes back as result 10001 with the updated ReceiverInfo, which
 * AddressDetailResultListener uses to refresh this screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopReceiverAddressDetailView;

public final class EditAddressClickListener
    implements android.view.View.OnClickListener
{

    private WeShopReceiverAddressDetailView view;

    public EditAddressClickListener(WeShopReceiverAddressDetailView weshopreceiveraddressdetailview)
    {
        view = weshopreceiveraddressdetailview;
    }

    public final void onClick(View view1)
    {
        WeShopReceiverAddressDetailView.getProgressDialog(view).show();
        Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(view), BaseActivity.class);
        intent.putExtra("IsModify", true);
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(view));
        ActionItem actionitem = new ActionItem();
        actionitem.type = 213;
        intent.putExtra("ActionItem", actionitem);
        WeShopReceiverAddressDetailView.getActivity(view).startActivityForResult(intent, 60234);
        WeShopReceiverAddressDetailView.getProgressDialog(view).dismiss();
    }
}
