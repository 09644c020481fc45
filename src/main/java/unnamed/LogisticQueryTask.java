/*
 * Fetches, off the UI thread, the logistic trace for the clicked item's actionParam through
 * NetUtil. It dismisses the view's progress dialog and posts a LogisticResultTask carrying the
 * response to the view's handler.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopLogisticView;

final class LogisticQueryTask
        implements Runnable
{
    final LogisticItemClickListener clickListener;

    LogisticQueryTask(LogisticItemClickListener listener)
    {
        this.clickListener = listener;
    }

    @Override
    public final void run()
    {
        try {
            LogisticTraceResult traceResponse = NetUtil.getLogisticTrace(WeShopLogisticView.getActivity(this.clickListener.logisticView), this.clickListener.item.actionParam);

            WeShopLogisticView.getProgressDialog(this.clickListener.logisticView).dismiss();

            WeShopLogisticView.getHandler(this.clickListener.logisticView).post(new LogisticResultTask(this, traceResponse));
        } catch (Exception e) {
            WeShopLogisticView.getProgressDialog(this.clickListener.logisticView).dismiss();
            e.printStackTrace();
        }
    }
}
