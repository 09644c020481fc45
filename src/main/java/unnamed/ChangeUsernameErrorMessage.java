/*
 * Toasts the activity's network error text, a space and the exception's message, reaching the
 * activity through request.owner.owner; a null message shows as null.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2910072.R;

/**
 * Shows why a change of the username could not be sent.
 */
final class ChangeUsernameErrorMessage implements Runnable {
    private ChangeUsernameRequest request;
    private Exception error;

    ChangeUsernameErrorMessage(ChangeUsernameRequest request, Exception error) {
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
