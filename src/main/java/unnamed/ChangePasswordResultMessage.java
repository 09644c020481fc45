package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a change of the password.
 */
final class ChangePasswordResultMessage implements Runnable {
    private ChangePasswordRequest request;
    private String info;

    ChangePasswordResultMessage(ChangePasswordRequest request, String info) {
        this.request = request;
        this.info = info;
    }

    @Override
    public final void run() {
        // The activity is reached through request.owner.owner, so both links must be set.
        Toast.makeText(request.owner.owner.activity, info, Toast.LENGTH_SHORT).show();
    }
}
