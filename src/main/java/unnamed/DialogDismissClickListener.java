package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button handler that only closes the dialog; the owner argument is ignored.
 */
public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public DialogDismissClickListener(Object owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
