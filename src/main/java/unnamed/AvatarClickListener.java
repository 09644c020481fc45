package unnamed;

import android.view.View;

/**
 * A tap on a chat message's avatar (area D writes the real one; this is the constructor the chat
 * calls).
 */
public final class AvatarClickListener implements View.OnClickListener {
    public AvatarClickListener(MessageAdapter adapter, ChatMessage message) {
    }

    public final void onClick(View v) {
    }
}
