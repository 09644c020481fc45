/*
 * Opens RegActivity from the account view's activity with the isExtends extra set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2910072.RegActivity;

/**
 * Opens the registration form from the account screen.
 */
final class RegisterListener implements DialogInterface.OnClickListener {
    private LogoutClickListener listener;

    RegisterListener(LogoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is not checked, so any dialog button bound to this listener opens the
        // form.
        Intent intent = new Intent(listener.view.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        listener.view.activity.startActivity(intent);
    }
}
