/*
 * Shows the failed trace response's status message through WeShopLogisticView.showMessage,
 * reaching the view through the result task, query task and click listener chain.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopLogisticView;

final class LogisticErrorTask
        implements Runnable
{
    private LogisticResultTask task;

    LogisticErrorTask(LogisticResultTask task)
    {
        this.task = task;
    }

    @Override
    public final void run()
    {
        WeShopLogisticView.showMessage(this.task.task.clickListener.logisticView, WeShopLogisticView.getActivity(this.task.task.clickListener.logisticView), this.task.response.status.message);
    }
}
