/*
 * Wires the address management screen. The add button gets AddAddressClickListener, and the list
 * gets a new AddressListAdapter over the view's receivers. The view field is how
 * AddAddressClickListener reaches the screen.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopReceiverAddressMgtView;

public final class SetupAddressMgtTask
    implements Runnable
{

    final WeShopReceiverAddressMgtView view;

    public SetupAddressMgtTask(WeShopReceiverAddressMgtView weshopreceiveraddressmgtview)
    {
        view = weshopreceiveraddressmgtview;
    }

    public final void run()
    {
        WeShopReceiverAddressMgtView.getAddButton(view).setOnClickListener(new AddAddressClickListener(this));
        AddressListAdapter addresslistadapter = new AddressListAdapter(view, WeShopReceiverAddressMgtView.getActivity(view));
        WeShopReceiverAddressMgtView.getAddressListView(view).setAdapter(addresslistadapter);
    }
}
