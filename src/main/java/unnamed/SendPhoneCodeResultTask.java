/*
 * Posted when a send-code request reports failure. It shows the reply's message through
 * WeShopLoginView.showMessage on the login activity.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopLoginView;

final class SendPhoneCodeResultTask
        implements Runnable
{
    private SendPhoneCodeTask task;
    private ContentResult result;

    SendPhoneCodeResultTask(SendPhoneCodeTask task, ContentResult result)
    {
        super();
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run()
    {
        WeShopLoginView.showMessage(this.task.clickListener.loginView, WeShopLoginView.getActivity(this.task.clickListener.loginView), this.result.message);
    }
}
