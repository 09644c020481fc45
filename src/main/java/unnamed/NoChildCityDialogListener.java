package unnamed;

import android.content.DialogInterface;

/**
 * The "no regions under it" dialog button: closes the dialog.
 */
final class NoChildCityDialogListener implements DialogInterface.OnClickListener {
    /**
     * The task argument is ignored; the listener holds no state.
     */
    NoChildCityDialogListener(CityLoadRunnable task) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
