/*
 * Validates the add-address form and, once every check passes, starts SaveAddressTask on a new
 * thread behind the progress dialog. The checks run in order: region ids, address, name, mobile,
 * then post code. The first failing check shows its toast and stops. Each text field is written
 * into the view's ReceiverInfo as soon as it passes, so a later failure leaves the earlier fields
 * already stored.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client2910072.view.WeShopReceiverAddressAddView;

public final class SaveAddressClickListener
    implements android.view.View.OnClickListener
{

    final WeShopReceiverAddressAddView view;

    public SaveAddressClickListener(WeShopReceiverAddressAddView weshopreceiveraddressaddview)
    {
        view = weshopreceiveraddressaddview;
    }

    public final void onClick(View view1)
    {
        // A zero id is read as that level not yet picked. For example, choosing only province and
        // city leaves districtId 0 and shows the pick-region toast.
        if(WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId == 0 || WeShopReceiverAddressAddView.getReceiverInfo(view).cityId == 0 || WeShopReceiverAddressAddView.getReceiverInfo(view).districtId == 0)
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.add_pick_region, Toast.LENGTH_SHORT).show();
        else
        if(WeShopReceiverAddressAddView.getAddressEdit(view).getText().length() == 0)
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.add_need_address, Toast.LENGTH_SHORT).show();
        else
        {
            WeShopReceiverAddressAddView.getReceiverInfo(view).address = WeShopReceiverAddressAddView.getAddressEdit(view).getText().toString();
            // Only an empty field is rejected; text made only of spaces passes this check and the
            // ones below.
            if(WeShopReceiverAddressAddView.getReceiverNameEdit(view).getText().length() == 0)
                Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.add_need_name, Toast.LENGTH_SHORT).show();
            else
            {
                WeShopReceiverAddressAddView.getReceiverInfo(view).receiverName = WeShopReceiverAddressAddView.getReceiverNameEdit(view).getText().toString();
                if(WeShopReceiverAddressAddView.getMobileEdit(view).getText().length() == 0)
                    Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.add_need_mobile, Toast.LENGTH_SHORT).show();
                else
                {
                    WeShopReceiverAddressAddView.getReceiverInfo(view).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(view).getText().toString();
                    if(WeShopReceiverAddressAddView.getPostCodeEdit(view).getText().length() == 0)
                        Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.add_need_post_code, Toast.LENGTH_SHORT).show();
                    else
                    {
                        WeShopReceiverAddressAddView.getReceiverInfo(view).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(view).getText().toString();
                        ReceiverInfo receiverinfo = WeShopReceiverAddressAddView.getReceiverInfo(view);
                        TextView textview = WeShopReceiverAddressAddView.getProvinceView(view);
                        StringBuilder stringbuilder = (new StringBuilder(String.valueOf(textview.getText().toString()))).append(" ");
                        TextView textview1 = WeShopReceiverAddressAddView.getCityView(view);
                        StringBuilder stringbuilder1 = stringbuilder.append(textview1.getText().toString()).append(" ");
                        TextView textview2 = WeShopReceiverAddressAddView.getDistrictView(view);
                        // Joins the province, city and district labels and the street address with
                        // single spaces. "P", "C", "D" and "5 Long Rd" give "P C D 5 Long Rd", the
                        // form AddressDetailResultListener splits back into four parts.
                        receiverinfo.fullAddress = stringbuilder1.append(textview2.getText().toString()).append(" ").append(WeShopReceiverAddressAddView.getReceiverInfo(view).address).toString();
                        // The default flag comes from the view's own state, not from a field
                        // checked here.
                        WeShopReceiverAddressAddView.getReceiverInfo(view).isDefault = WeShopReceiverAddressAddView.isDefaultAddress(view);
                        // SaveAddressTask dismisses this dialog on each of its paths.
                        view.progressDialog.show();
                        (new Thread(new SaveAddressTask(this))).start();
                    }
                }
            }
        }
    }
}
