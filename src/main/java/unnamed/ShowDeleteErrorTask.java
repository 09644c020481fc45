package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2910072.view.WeShopReceiverAddressDetailView;

/**
 * Shows the server's error message in an alert dialog with one neutral button.
 */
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
        (new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(task.clickListener.view))).setIcon(0x7f02009e).setTitle(0x7f070028).setMessage(result.message).setNeutralButton(0x7f070029, new ErrorDialogListener(this)).show();
    }
}
