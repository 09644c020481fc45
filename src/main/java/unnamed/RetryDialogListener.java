/*
 * Dialog button handler that retries loading content. It marks the error handler's activity as
 * loading and runs that activity's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.main;

final class RetryDialogListener implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable errorHandler;

    RetryDialogListener(ErrorDialogRunnable handler) {
        errorHandler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NetUtil.log("loadContent Start 5");
        main.setLoading(errorHandler.activity, true);
        new Thread(main.getLoadRunnable(errorHandler.activity)).start();
    }
}
