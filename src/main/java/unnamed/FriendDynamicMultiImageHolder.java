/*
 * Caches the child views of a friend-dynamic row with up to five image slots and separate like,
 * reply and share counters; the constructor ignores its argument and all fields start null for the
 * caller to fill.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2910072.component.RoundImageView;
import cn.zhui.client2910072.view.WeShopFriendDynamicView;

public final class FriendDynamicMultiImageHolder
{
    RoundImageView avatarView;
    TextView commentView;
    TextView contentView;
    ImageView firstImageView;
    ImageView fourthImageView;
    LinearLayout imageLayout;
    TextView likeCountView;
    TextView nameView;
    TextView replyCountView;
    ImageView secondImageView;
    TextView shareCountView;
    ImageView thirdImageView;
    TextView timeView;
    ImageView fifthImageView;

    FriendDynamicMultiImageHolder(WeShopFriendDynamicView view)
    {
    }
}
