/*
 * Opens the add-address screen from the address management view. A click shows the progress dialog
 * and starts BaseActivity with an ActionItem of type 211. IsModify and IsFirst are both false, and
 * any result comes back under request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopReceiverAddressMgtView;

final class AddAddressClickListener
    implements android.view.View.OnClickListener
{

    private SetupAddressMgtTask task;

    AddAddressClickListener(SetupAddressMgtTask setupaddressmgttask)
    {
        task = setupaddressmgttask;
    }

    public final void onClick(View view)
    {
        WeShopReceiverAddressMgtView.getProgressDialog(task.view).show();
        Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(task.view), BaseActivity.class);
        ActionItem actionitem = new ActionItem();
        actionitem.type = 211;
        intent.putExtra("IsModify", false);
        intent.putExtra("IsFirst", false);
        intent.putExtra("ActionItem", actionitem);
        // 60234 is the request code that AddressMgtResultListener checks before it reloads the
        // list. The call returns at once, so the dialog is dismissed straight after.
        WeShopReceiverAddressMgtView.getActivity(task.view).startActivityForResult(intent, 60234);
        WeShopReceiverAddressMgtView.getProgressDialog(task.view).dismiss();
    }
}
