/*
 * Background job that fetches the top level of regions for the add-address view. A failed status
 * posts ShowCityErrorTask to the UI handler. A result with children opens the region picker at
 * level 0, and an empty one posts RetryCityLoadTask. The progress dialog is dismissed on each
 * path, including when an exception is thrown.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopReceiverAddressAddView;

final class CityListLoader
    implements Runnable
{

    final ReceiverAddressAddClickListener host;

    CityListLoader(ReceiverAddressAddClickListener receiveraddressaddclicklistener)
    {
        host = receiveraddressaddclicklistener;
    }

    public final void run()
    {
        try
        {
            CityListResult citylistresult = NetUtil.getCityList(WeShopReceiverAddressAddView.getActivity(host.view), 1);
            if(!citylistresult.status.success)
                WeShopReceiverAddressAddView.getUiHandler(host.view).post(new ShowCityErrorTask(this, citylistresult));
            else
            if(citylistresult.hasChildren)
            {
                Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(host.view), BaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cityListInfo", citylistresult);
                bundle.putInt("level", 0);
                intent.putExtras(bundle);
                ActionItem actionitem = new ActionItem();
                actionitem.type = 200005;
                intent.putExtra("ActionItem", actionitem);
                // CityPickResultListener reads the picked regions when this screen returns result
                // 10000.
                WeShopReceiverAddressAddView.getActivity(host.view).startActivityForResult(intent, 60234);
            } else
            {
                // When there are no regions, this path only ends in the no-regions message, and
                // nothing is fetched again.
                WeShopReceiverAddressAddView.getUiHandler(host.view).post(new RetryCityLoadTask(this));
            }
            host.view.progressDialog.dismiss();
        }
        catch(Exception exception)
        {
            host.view.progressDialog.dismiss();
            exception.printStackTrace();
        }
    }
}
