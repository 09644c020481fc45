package unnamed;

import android.content.DialogInterface;

/**
 * The pay plug-in prompt's install button: has the pay SDK install its plug-in.
 */
final class ConfirmListener implements DialogInterface.OnClickListener {
    private PayRequestTask task;

    ConfirmListener(PayRequestTask task) {
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The prompt closes before the installation starts, so it is not left showing behind it.
        dialog.dismiss();
        PayValidator.installPlugin(task.activity);
    }
}
