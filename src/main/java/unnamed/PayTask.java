/*
 * Opens the shop payment screen for an action after taking a TID or toUID id from the action's
 * "&"-separated parameter string. The constructor shows a loading dialog, and onPostExecute
 * dismisses it. doInBackground starts the payment screen for a result with request code 60234 and
 * returns null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.WeShopPayActivity;

public final class PayTask extends AsyncTask {
    private Context context;
    private ActionItem payInfo;
    private LoadingDialog dialog;

    @Override
    protected final Object doInBackground(Object args[]) {
        long l3 = 0;
        long l1 = 0;
        String as[] = payInfo.actionParam.split("&");
        // Only the first matching parameter is taken; the other id stays 0
        for (int i = 0; i < as.length; i++) {
            // Matching uses indexOf, so any part that contains the text counts. For
            // "toUID=7&TID=9" the first part has no "TID", which gives toUID 7 and TID 0. A
            // matching part with no "=" or a non-numeric value throws, and then the screen is not
            // opened.
            if (as[i].indexOf("TID") >= 0) {
                l1 = Long.parseLong(as[i].split("=")[1]);
                break;
            } else if (as[i].indexOf("toUID") >= 0) {
                l3 = Long.parseLong(as[i].split("=")[1]);
                l1 = 0;
                break;
            }
        }

        Intent intent = new Intent(context, WeShopPayActivity.class);
        intent.putExtra("TID", l1);
        intent.putExtra("toUID", l3);
        intent.putExtra("PayTypeList", payInfo.payTypeList);
        // The extra value sits one above the request code used below, 60234.
        intent.putExtra("ResultCode", 60235);
        ((BaseActivity) context).startActivityForResult(intent, 60234);
        return null;
    }

    @Override
    protected final void onPostExecute(Object args) {
        Void result = (Void) args;
        dialog.dismiss();
        super.onPostExecute(result);
    }

    public PayTask(Context context, ActionItem actionItem) {
        super();
        this.context = context;
        payInfo = actionItem;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }
}
