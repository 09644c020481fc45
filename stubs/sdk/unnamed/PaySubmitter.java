/*
 * Stand-in for the Alipay secure-pay SDK's pay call (MobileSecurePayer.pay), which can't be had.
 * It pays nothing: it answers "resultStatus={6001}" (cancelled, unpaid) unless a test sets
 * resultStatus.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public final class PaySubmitter {
    /** The status the next payment answers; a test may set "9000" (paid). */
    public static String resultStatus = "6001";
    /** The pay info handed to the last payment. */
    public static String lastPayInfo;

    /** Starts paying payInfo; the outcome comes to handler as message what. */
    public boolean submit(String payInfo, Handler handler, int what, Activity activity) {
        lastPayInfo = payInfo;
        Message msg = handler.obtainMessage(what, "resultStatus={" + resultStatus + "};memo={};result={}");
        handler.sendMessage(msg);
        return true;
    }
}
