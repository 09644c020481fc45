/*
 * Keeps references to a microblog row's avatar, images, texts, counts and reply area; the
 * constructor ignores both of its arguments, and every field starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of a microblog row.
 */
final class MicroblogViewHolder {
    ImageView avatar;
    ImageView thumbnail;
    ImageView replyImage;
    TextView title;
    TextView subtitle;
    TextView content;
    TextView firstCount;
    TextView secondCount;
    TextView replyName;
    TextView replyText;
    RelativeLayout replyContainer;

    MicroblogViewHolder(MicroblogListAdapter adapter, byte unused) {
    }
}
