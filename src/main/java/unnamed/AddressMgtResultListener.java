/*
 * Reloads the address management list when a screen started under request code 60234 finishes with
 * result 10003. SaveAddressTask sets that result after adding an address, and DeleteAddressTask
 * after its update. Any other result leaves the list as it is.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2910072.view.WeShopReceiverAddressMgtView;

public final class AddressMgtResultListener
    implements ActivityResultListener
{

    private WeShopReceiverAddressMgtView view;

    public AddressMgtResultListener(WeShopReceiverAddressMgtView weshopreceiveraddressmgtview)
    {
        view = weshopreceiveraddressmgtview;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if(requestCode == 60234 && resultCode == 10003)
            WeShopReceiverAddressMgtView.loadAddressList(view);
    }
}
