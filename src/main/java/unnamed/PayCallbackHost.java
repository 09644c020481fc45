package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * The screen that a pay callback's result is shown over.
 */
public final class PayCallbackHost {
    final Activity activity;

    public PayCallbackHost(Activity activity) {
        this.activity = activity;
    }

    /** Asks the server about the payment of order tid (or tids) and shows its answer over the screen. */
    public void showPayResult(final long tid, final String tids) {
        // The Handler binds to the calling thread's looper, so call this on the UI thread for the
        // result to show there.
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            public void run() {
                try {
                    handler.post(new PayResultRunnable(PayCallbackHost.this, NetUtil.fetchPayResult(activity, tid, tids)));
                } catch (Exception e) {
                    // On failure nothing is shown; the error is only printed.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
