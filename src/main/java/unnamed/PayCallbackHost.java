package unnamed;

import android.app.Activity;

/**
 * The screen that a pay callback's result is shown over.
 */
public final class PayCallbackHost {
    final Activity activity;

    public PayCallbackHost(Activity activity) {
        this.activity = activity;
    }
}
