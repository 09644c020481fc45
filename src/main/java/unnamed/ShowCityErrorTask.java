/*
 * Runs on the UI handler after CityListLoader gets a failed status. It shows the result's status
 * message through the add-address view's showMessage.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopReceiverAddressAddView;

final class ShowCityErrorTask
    implements Runnable
{

    private CityListLoader loader;
    private CityListResult result;

    ShowCityErrorTask(CityListLoader citylistloader, CityListResult citylistresult)
    {
        loader = citylistloader;
        result = citylistresult;
    }

    public final void run()
    {
        WeShopReceiverAddressAddView.showMessage(loader.host.view, WeShopReceiverAddressAddView.getActivity(loader.host.view), result.status.message);
    }
}
