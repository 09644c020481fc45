/*
 * Stand-in for the UnionPay plug-in SDK (UPPayAssistEx.startPay / installUPPayPlugin), which can't
 * be had. It answers -1 (plug-in missing, nothing paid) unless a test sets result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class PayValidator {
    public static int result = -1;
    /** Whether the plug-in's install was asked for. */
    public static boolean installRequested;

    private PayValidator() {
    }

    public static int validate(Activity activity, Object spId, Object sysProvider, String tn, String mode) {
        return result;
    }

    public static void installPlugin(Context ctx) {
        installRequested = true;
    }
}
