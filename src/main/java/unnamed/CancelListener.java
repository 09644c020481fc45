package unnamed;

import android.content.DialogInterface;

/**
 * A dialog's cancel button: closes the dialog.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
    /**
     * owner is ignored; any dialog this is set on is dismissed.
     */
    public CancelListener(Object owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
