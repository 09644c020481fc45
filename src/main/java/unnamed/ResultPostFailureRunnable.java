/*
 * Shows the failed result's message on the detail page, which is reached through the task's
 * listener and its adapter.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopDetailPageView;

/**
 * Shows why a like failed.
 */
final class ResultPostFailureRunnable implements Runnable {
    private final ResultPostTask task;
    private final ContentResult result;

    ResultPostFailureRunnable(ResultPostTask task, ContentResult result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        WeShopDetailPageView.showMessage(task.listener.adapter.detailPage, WeShopDetailPageView.getActivity(task.listener.adapter.detailPage), result.message);
    }
}
