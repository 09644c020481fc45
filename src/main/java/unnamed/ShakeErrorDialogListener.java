package unnamed;

import android.content.DialogInterface;

/**
 * The Exit button of the "cannot shake" dialog: closes it.
 */
public final class ShakeErrorDialogListener implements DialogInterface.OnClickListener {
    /**
     * The task is not kept; the button only dismisses the dialog.
     */
    public ShakeErrorDialogListener(ShakeErrorDialogTask task) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
