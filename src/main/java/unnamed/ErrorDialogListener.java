package unnamed;

import android.content.DialogInterface;

/**
 * The address detail's error dialog button: closes the dialog.
 */
final class ErrorDialogListener implements DialogInterface.OnClickListener {
    /**
     * The task is not kept; the button only closes the dialog.
     */
    ErrorDialogListener(ShowDeleteErrorTask task) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
