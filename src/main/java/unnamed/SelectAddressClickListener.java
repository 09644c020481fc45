/*
 * Picks a receiver from the management list. The position is fixed when the row is bound. A click
 * puts that receiver in the result under ReceiverInfo and finishes the adapter's activity with
 * result 10002.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.view.WeShopReceiverAddressMgtView;

final class SelectAddressClickListener
    implements android.view.View.OnClickListener
{

    private AddressListAdapter adapter;
    private int position;

    SelectAddressClickListener(AddressListAdapter addresslistadapter, int i)
    {
        adapter = addresslistadapter;
        position = i;
    }

    public final void onClick(View view)
    {
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();
        Intent intent = new Intent();
        // The list is read at click time, so the bound position must still index the view's
        // current AddressInfo.
        intent.putExtra("ReceiverInfo", (ReceiverInfo)WeShopReceiverAddressMgtView.getAddressInfo(adapter.view).receivers.get(position));
        adapter.activity.setResult(10002, intent);
        adapter.activity.finish();
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
    }
}
