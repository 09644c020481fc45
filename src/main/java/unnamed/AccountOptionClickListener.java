/*
 * Handles a click on the account row. It reads the saved user name and shows it in a dialog whose
 * positive button opens account management through ExtendAccountListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.zhui.client2910072.R;

/**
 * The account row: shows the stored account name and offers the account menu.
 */
final class AccountOptionClickListener implements View.OnClickListener {
    /**
     * Read by ExtendAccountListener through the listener passed to it, which reaches the owning
     * activity this way.
     */
    final OptionListAdapter holder;

    AccountOptionClickListener(OptionListAdapter adapter) {
        this.holder = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Before any log-in has been stored, this gives an empty string, so the dialog shows the
        // label with no name.
        String name = holder.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
        new AlertDialog.Builder(holder.activity).setTitle(R.string.option_account)
                .setMessage(holder.activity.getString(R.string.reg_username) + "：" + name)
                .setPositiveButton(R.string.manage_account, new ExtendAccountListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }
}
