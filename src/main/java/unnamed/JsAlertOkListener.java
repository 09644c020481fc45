package unnamed;

import android.content.DialogInterface;

/**
 * The OK button of a page's alert: closes the dialog.
 */
public final class JsAlertOkListener implements DialogInterface.OnClickListener {
    /**
     * The client argument is not kept, and the listener holds no state.
     */
    public JsAlertOkListener(Object client) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
