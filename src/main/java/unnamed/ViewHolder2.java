package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one repost or comment row.
 */
final class ViewHolder2 {
    ImageView avatarView;
    TextView nameView;
    TextView textView;

    ViewHolder2(CommentAdapter2 adapter) {
    }
}
