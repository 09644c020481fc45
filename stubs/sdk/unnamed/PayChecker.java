/*
 * Stand-in for the Alipay secure-pay SDK's installed-service check (MobileSecurePayHelper.detectMobile_sp),
 * which can't be had. It says the service is there unless a test sets installed.
 */
package unnamed;

import android.app.Activity;

public final class PayChecker {
    public static boolean installed = true;

    public PayChecker(Activity activity) {
    }

    public boolean check() {
        return installed;
    }
}
