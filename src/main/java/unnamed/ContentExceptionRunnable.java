package unnamed;

import cn.zhui.client2910072.R;

/**
 * A load that failed on the way: tells the user the page could not be had.
 */
public final class ContentExceptionRunnable implements Runnable {
    private final ContentPageLoadTask task;
    private final Exception error;

    public ContentExceptionRunnable(ContentPageLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        // The exception is only logged; the user sees the general network error text, not its
        // message.
        NetUtil.logWarn("ContentShowView", String.valueOf(error));
        ActionHelper.showMessage(task.view.context, task.view.context.getString(R.string.networkerror), null);
    }
}
