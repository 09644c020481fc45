/*
 * Applies the regions chosen in the picker to the add-address view. On request 60234 with result
 * 10000, the preCity list is stored on the view. Its entries then fill province, city and district
 * in that order, setting both the label and the matching id on the view's ReceiverInfo.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2910072.view.WeShopReceiverAddressAddView;

public final class CityPickResultListener
    implements ActivityResultListener
{

    private WeShopReceiverAddressAddView view;

    public CityPickResultListener(WeShopReceiverAddressAddView weshopreceiveraddressaddview)
    {
        view = weshopreceiveraddressaddview;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if(requestCode == 60234 && resultCode == 10000)
        {
            // The stored list replaces any earlier pick, even when the extra is null.
            WeShopReceiverAddressAddView.setSelectedCities(view, intent.getParcelableArrayListExtra("preCity"));
            // A null or empty list changes nothing on screen. A two-entry list sets only province
            // and city, leaving districtId as it was for SaveAddressClickListener's zero check.
            if(WeShopReceiverAddressAddView.getSelectedCities(view) != null && WeShopReceiverAddressAddView.getSelectedCities(view).size() > 0)
            {
                WeShopReceiverAddressAddView.getProvinceView(view).setText(((CityInfo)WeShopReceiverAddressAddView.getSelectedCities(view).get(0)).name);
                WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId = ((CityInfo)WeShopReceiverAddressAddView.getSelectedCities(view).get(0)).id;
                if(WeShopReceiverAddressAddView.getSelectedCities(view).size() > 1)
                {
                    WeShopReceiverAddressAddView.getCityView(view).setText(((CityInfo)WeShopReceiverAddressAddView.getSelectedCities(view).get(1)).name);
                    WeShopReceiverAddressAddView.getReceiverInfo(view).cityId = ((CityInfo)WeShopReceiverAddressAddView.getSelectedCities(view).get(1)).id;
                    if(WeShopReceiverAddressAddView.getSelectedCities(view).size() > 2)
                    {
                        WeShopReceiverAddressAddView.getDistrictView(view).setText(((CityInfo)WeShopReceiverAddressAddView.getSelectedCities(view).get(2)).name);
                        WeShopReceiverAddressAddView.getReceiverInfo(view).districtId = ((CityInfo)WeShopReceiverAddressAddView.getSelectedCities(view).get(2)).id;
                    }
                }
            }
        }
    }
}
