/*
 * Dialog button handler for the payment list: it closes the dialog, sets the activity result to
 * payConfig.resultOk and finishes, so the caller receives that code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.PaylistActivity;

public final class PayDialogDismissListener implements android.content.DialogInterface.OnClickListener
{
    private PaylistActivity activity;

    public PayDialogDismissListener(PaylistActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        activity.setResult(activity.payConfig.resultOk);
        activity.finish();
    }
}
