/*
 * Runs on the UI handler when SaveAddressTask's update of an existing receiver fails. It passes
 * the ContentResult message to the add-address view's showMessage.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopReceiverAddressAddView;

final class ShowEditErrorTask
    implements Runnable
{

    private SaveAddressTask task;
    private ContentResult result;

    ShowEditErrorTask(SaveAddressTask saveaddresstask, ContentResult contentresult)
    {
        task = saveaddresstask;
        result = contentresult;
    }

    public final void run()
    {
        WeShopReceiverAddressAddView.showMessage(task.clickListener.view, WeShopReceiverAddressAddView.getActivity(task.clickListener.view), result.message);
    }
}
