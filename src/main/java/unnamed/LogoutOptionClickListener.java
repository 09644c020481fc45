/*
 * Opens a confirmation dialog on tap; only the OK button goes on, through a LogoutDialogListener
 * that is given this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2910072.R;

/**
 * The log-out row: asks before logging out.
 */
final class LogoutOptionClickListener implements View.OnClickListener {
    final OptionListAdapter holder;

    LogoutOptionClickListener(OptionListAdapter adapter) {
        this.holder = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Cancel has no listener, so it only closes the dialog.
        new AlertDialog.Builder(holder.activity).setTitle(R.string.app_name).setMessage(R.string.confirmlogout)
                .setPositiveButton(R.string.ok, new LogoutDialogListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }
}
