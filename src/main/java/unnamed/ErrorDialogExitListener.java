/*
 * The error dialog's button ends the activity held by its ErrorDialogRunnable, leaving the start
 * screen.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the start screen from its error dialog.
 */
final class ErrorDialogExitListener implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable owner;

    ErrorDialogExitListener(ErrorDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
