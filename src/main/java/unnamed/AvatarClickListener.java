package unnamed;

import android.view.View;

/**
 * Opens the page of a post's author (avatar, name or quoted author's name). A chat message's
 * avatar carries no page, so its tap opens nothing.
 */
final class AvatarClickListener implements View.OnClickListener {
    private WeiboDetailUpdater updater;
    private DetailSection section;

    AvatarClickListener(WeiboDetailUpdater updater, DetailSection section) {
        this.updater = updater;
        this.section = section;
    }

    /**
     * Leaves section null, so onClick opens nothing for chat messages.
     */
    AvatarClickListener(MessageAdapter adapter, ChatMessage message) {
    }

    @Override
    public final void onClick(View v) {
        // A user without an action opens nothing.
        if (section != null && section.user.action != null) {
            ActionHelper.open(updater.activity, section.user.action, null);
        }
    }
}
