/*
 * Refreshes the address detail screen with a receiver edited elsewhere. When request 60234 returns
 * result 10001, the ReceiverInfo extra replaces the view's stored receiver. Its fields are then
 * copied into the province, city, district, address, name, mobile and post code views.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2910072.view.WeShopReceiverAddressDetailView;

public final class AddressDetailResultListener
    implements ActivityResultListener
{

    private WeShopReceiverAddressDetailView view;

    public AddressDetailResultListener(WeShopReceiverAddressDetailView weshopreceiveraddressdetailview)
    {
        view = weshopreceiveraddressdetailview;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // 10001 is the result SaveAddressTask sets after a successful update, with the
        // ReceiverInfo attached. Any other request or result is ignored.
        if(requestCode == 60234 && resultCode == 10001)
        {
            ReceiverInfo receiverinfo = (ReceiverInfo)intent.getSerializableExtra("ReceiverInfo");
            WeShopReceiverAddressDetailView.setReceiverInfo(view, receiverinfo);
            // Province, city, district and the street address, which may itself hold spaces
            String as[] = receiverinfo.fullAddress.split(" ", 4);
            // The split relies on the four-part form SaveAddressClickListener builds. For example,
            // "P C D 5 Long Rd" gives P, C, D and "5 Long Rd".
            WeShopReceiverAddressDetailView.getProvinceView(view).setText(as[0]);
            WeShopReceiverAddressDetailView.getCityView(view).setText(as[1]);
            WeShopReceiverAddressDetailView.getDistrictView(view).setText(as[2]);
            WeShopReceiverAddressDetailView.getAddressView(view).setText(as[3]);
            WeShopReceiverAddressDetailView.getReceiverNameView(view).setText(receiverinfo.receiverName);
            WeShopReceiverAddressDetailView.getMobileView(view).setText(receiverinfo.mobileNumber);
            WeShopReceiverAddressDetailView.getPostCodeView(view).setText(receiverinfo.postCode);
        }
    }
}
