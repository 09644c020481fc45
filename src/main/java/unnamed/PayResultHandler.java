/*
 * Handles payment results delivered as messages on the UI thread, acting only on what == 1. It
 * hides the loading view, pulls the braced status code out of the result string and has
 * PayStatusParser check the result against the stored order info. A parser result of 1 shows a
 * confirmation dialog, "{9000}" closes the activity with payConfig.resultOk, and any other code
 * shows the string resource named for it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2910072.PaylistActivity;
import cn.zhui.client2910072.R;

public final class PayResultHandler extends Handler
{
    private PaylistActivity activity;

    public PayResultHandler(PaylistActivity activity)
    {
        this.activity = activity;
    }

    public final void handleMessage(Message message)
    {
        try
        {
            String msg = (String)message.obj;
            switch(message.what)
            {
            default:
                break;

            case 1:
                activity.dismissLoading();
                try
                {
                    // Extracts the "{code}" part that follows "resultStatus=" in the payment result.
                    int idx = msg.indexOf("resultStatus=");
                    int offset = idx + "resultStatus=".length();
                    // Example: "resultStatus={9000};memo=" gives idx 0, offset 13 and the next "}"
                    // at 18, so status is "{9000}", braces included.
                    String status = msg.substring(offset, msg.indexOf("}", offset) + 1);
                    PayStatusParser parser = new PayStatusParser(msg);
                    // A parse result of 1 takes precedence over the status code.
                    int cst = parser.parse(PaylistActivity.getPayOrder(activity).orderInfo);
                    if(cst == 1)
                    {
                        NetUtil.showDialog(activity, activity.getString(R.string.app_name), activity.getResources().getString(R.string.alpay_finish_confirm), 0x1080027);
                    } else
                    if(status.equals("{9000}"))
                    {
                        activity.setResult(activity.payConfig.resultOk);
                        activity.finish();
                    } else
                    {
                        // Strips the braces, so "{1234}" looks up the string "alpay_error_1234".
                        // getIdentifier returns 0 when no such string exists; getString(0) then
                        // throws, and the catch below shows the raw message instead.
                        int resId = activity.getResources().getIdentifier("alpay_error_" + status.substring(1, status.length() - 1), "string", activity.getPackageName());
                        NetUtil.showDialog(activity, activity.getString(R.string.app_name), activity.getString(resId), R.drawable.icon_alert);
                    }
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                    NetUtil.showDialog(activity, activity.getString(R.string.app_name), msg, R.drawable.icon_alert);
                }
                break;
            }
            super.handleMessage(message);
        }
        catch(Exception exception) {
        	exception.printStackTrace();
        }
    }
}
