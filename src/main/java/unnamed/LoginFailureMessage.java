/*
 * Shows the failed login's status message as a short toast in the activity reached through the
 * request's owner chain.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a failed login.
 */
final class LoginFailureMessage implements Runnable {
    private LoginRequest request;
    /**
     * Only its status message is read.
     */
    private LoginResponse result;

    LoginFailureMessage(LoginRequest request, LoginResponse result) {
        this.request = request;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(request.owner.owner.activity, result.status.message, Toast.LENGTH_SHORT).show();
    }
}
