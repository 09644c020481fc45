package unnamed;

import android.content.DialogInterface;

/**
 * The address list's error dialog button: closes the dialog.
 */
final class LoadAddressErrorDialogListener implements DialogInterface.OnClickListener {
    /**
     * The task is not kept; every button just dismisses the dialog.
     */
    LoadAddressErrorDialogListener(LoadAddressListTask task) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
