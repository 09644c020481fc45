/*
 * Shows a failed DeleteAddressTask result on the UI thread as an alert with the server message.
 * The close button is handled by ErrorDialogListener. It reaches the activity through the task's
 * click listener and view.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2910072.view.WeShopReceiverAddressDetailView;

final class ShowDeleteErrorTask
    implements Runnable
{

    private DeleteAddressTask task;
    private ContentResult result;

    ShowDeleteErrorTask(DeleteAddressTask deleteaddresstask, ContentResult contentresult)
    {
        task = deleteaddresstask;
        result = contentresult;
    }

    public final void run()
    {
        (new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(task.clickListener.view))).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(result.message).setNeutralButton(R.string.close, new ErrorDialogListener(this)).show();
    }
}
