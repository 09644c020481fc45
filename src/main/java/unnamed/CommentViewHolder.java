/*
 * Holds the child views of one comment row so they can be reused. The constructor takes the list
 * view but stores nothing, and the fields are package-visible so code in this package fills and
 * reads them directly.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2910072.component.LayoutImageView;
import cn.zhui.client2910072.view.WeShopCommentListView;

public final class CommentViewHolder {
	ImageView avatar;
    TextView nameView;
    LinearLayout imageContainer;
    ImageView vipIcon;
    TextView timeView;
    TextView contentView;
    TextView replyView;
    ImageView likeIcon;
    TextView likeCount;
    LayoutImageView pictureView;

    CommentViewHolder(WeShopCommentListView view) {}
}
