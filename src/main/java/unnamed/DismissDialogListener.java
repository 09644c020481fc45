package unnamed;

import android.content.DialogInterface;

/**
 * The pay result dialog's button: closes the dialog.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * The runnable is not kept; the button only closes the dialog.
     */
    DismissDialogListener(PayResultRunnable runnable) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
