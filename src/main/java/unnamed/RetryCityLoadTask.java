/*
 * Runs on the UI handler and only posts ShowCityLoadErrorTask to that same handler. It starts no
 * new load.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopReceiverAddressAddView;

final class RetryCityLoadTask
    implements Runnable
{

    final CityListLoader loader;

    RetryCityLoadTask(CityListLoader citylistloader)
    {
        loader = citylistloader;
    }

    public final void run()
    {
        WeShopReceiverAddressAddView.getUiHandler(loader.host.view).post(new ShowCityLoadErrorTask(this));
    }
}
