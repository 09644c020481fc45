/*
 * A dialog button handler that starts the login activity from the activity held by the logout
 * listener's view.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2910072.LoginActivity;

/**
 * Opens the login form from the account screen.
 */
final class LoginListener implements DialogInterface.OnClickListener {
    private LogoutClickListener listener;

    LoginListener(LogoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(listener.view.activity, LoginActivity.class);
        // Passed as true to the login screen; what it changes is decided there.
        intent.putExtra("isExtends", true);
        listener.view.activity.startActivity(intent);
    }
}
