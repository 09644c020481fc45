/*
 * Runs on the UI handler when SaveAddressTask's add request returns a failed status. It shows the
 * SaveAddressResult status message through the view's showMessage.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopReceiverAddressAddView;

final class ShowSaveErrorTask
    implements Runnable
{

    private SaveAddressTask task;
    private SaveAddressResult response;

    ShowSaveErrorTask(SaveAddressTask saveaddresstask, SaveAddressResult saveaddressresult)
    {
        task = saveaddresstask;
        response = saveaddressresult;
    }

    public final void run()
    {
        WeShopReceiverAddressAddView.showMessage(task.clickListener.view, WeShopReceiverAddressAddView.getActivity(task.clickListener.view), response.status.message);
    }
}
