package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one repost or comment row.
 */
final class WeiboCommentViewHolder {
    /**
     * The constructor leaves all three views null, so whoever builds the row must assign them
     * before binding data.
     */
    ImageView avatarView;
    TextView nameView;
    TextView textView;

    WeiboCommentViewHolder(WeiboCommentAdapter adapter) {
    }
}
