/*
 * Shows a short toast made of the network-error text followed by the exception's message, in the
 * activity reached through the request's owner chain.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2910072.R;

/**
 * Shows why a login request could not be made.
 */
final class LoginErrorMessage implements Runnable {
    private LoginRequest request;
    /**
     * The failure whose message is joined to the toast's text.
     */
    private Exception error;

    LoginErrorMessage(LoginRequest request, Exception error) {
        this.request = request;
        this.error = error;
    }

    @Override
    public final void run() {
        Toast.makeText(request.owner.owner.activity,
                request.owner.owner.activity.getString(R.string.networkerror) + " " + error.getMessage(),
                Toast.LENGTH_SHORT).show();
    }
}
