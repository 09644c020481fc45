package unnamed;

import android.view.View;

/**
 * Opens the page of a repost's or comment's author (avatar or name).
 */
final class WeiboAuthorClickListener implements View.OnClickListener {
    private WeiboCommentAdapter adapter;
    private DetailSection section;

    WeiboAuthorClickListener(WeiboCommentAdapter adapter, DetailSection section) {
        this.adapter = adapter;
        this.section = section;
    }

    @Override
    public final void onClick(View v) {
        // A user without an action makes the tap do nothing; section.user itself must not be null.
        if (section.user.action != null) {
            ActionHelper.open(adapter.activity, section.user.action, null);
        }
    }
}
