package unnamed;

import android.view.View;

/**
 * A tap on a comment's count text: posts the like off the UI thread.
 */
final class LikeClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentItem item;
    final int position;

    LikeClickListener(CommentAdapter adapter, CommentItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public final void onClick(View v) {
        // Each tap starts its own thread, so repeated taps each post separately.
        new Thread(new ResultPostTask(this)).start();
    }
}
