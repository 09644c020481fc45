/*
 * Caches the child views of a friend-dynamic row with a video layout and three icon views; the
 * constructor ignores its view argument and every field starts null until an adapter assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2910072.component.RoundImageView;
import cn.zhui.client2910072.view.WeShopFriendDynamicView;

public final class FriendDynamicVideoHolder
{
    RoundImageView avatarView;
    TextView commentView;
    TextView contentView;
    ImageView firstIconView;
    LinearLayout imageLayout;
    TextView nameView;
    ImageView secondIconView;
    TextView timeView;
    ImageView thirdIconView;
    LinearLayout videoLayout;

    FriendDynamicVideoHolder(WeShopFriendDynamicView view)
    {
    }
}
