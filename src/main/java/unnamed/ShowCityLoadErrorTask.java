/*
 * Final step of the empty-region path from CityListLoader through RetryCityLoadTask. On the UI
 * thread it shows the add_no_regions string through the view's showMessage.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopReceiverAddressAddView;

final class ShowCityLoadErrorTask
    implements Runnable
{

    private RetryCityLoadTask task;

    ShowCityLoadErrorTask(RetryCityLoadTask retrycityloadtask)
    {
        task = retrycityloadtask;
    }

    public final void run()
    {
        WeShopReceiverAddressAddView.showMessage(task.loader.host.view, WeShopReceiverAddressAddView.getActivity(task.loader.host.view), task.loader.host.view.getResources().getString(R.string.add_no_regions));
    }
}
