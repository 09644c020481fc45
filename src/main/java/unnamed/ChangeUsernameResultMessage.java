package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a change of the username.
 */
final class ChangeUsernameResultMessage implements Runnable {
    private ChangeUsernameRequest request;
    private String info;

    ChangeUsernameResultMessage(ChangeUsernameRequest request, String info) {
        this.request = request;
        this.info = info;
    }

    @Override
    public final void run() {
        // The activity is reached through request.owner.owner, so both links must be set.
        Toast.makeText(request.owner.owner.activity, info, Toast.LENGTH_SHORT).show();
    }
}
