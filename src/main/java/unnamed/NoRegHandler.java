package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2910072.R;

/**
 * With no stored login and no auto-registration, asks whether to log in or register.
 */
final class NoRegHandler implements Runnable {
    final StartupRunnable startup;

    NoRegHandler(StartupRunnable startup) {
        this.startup = startup;
    }

    @Override
    public final void run() {
        // Not cancelable, so back cannot close it and the user must choose login or register.
        new AlertDialog.Builder(startup.activity).setTitle(R.string.app_name).setMessage(R.string.noreg_message)
                .setPositiveButton(R.string.login, new LoginDialogListener(this))
                .setNegativeButton(R.string.register, new RegDialogListener(this)).setCancelable(false).show();
    }
}
