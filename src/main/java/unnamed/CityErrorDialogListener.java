package unnamed;

import android.content.DialogInterface;

/**
 * The region picker's error dialog button: closes the dialog.
 */
final class CityErrorDialogListener implements DialogInterface.OnClickListener {
    /**
     * The task is taken but never kept; the button needs nothing from it.
     */
    CityErrorDialogListener(CityLoadRunnable task) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
