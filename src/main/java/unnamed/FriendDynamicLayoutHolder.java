/*
 * Caches the child views of a friend-dynamic row that uses a LayoutImageView and a bottom layout;
 * the constructor ignores its view argument and every field starts null until an adapter fills it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2910072.component.LayoutImageView;
import cn.zhui.client2910072.component.RoundImageView;
import cn.zhui.client2910072.view.WeShopFriendDynamicView;

public final class FriendDynamicLayoutHolder
{
    RoundImageView avatarView;
    LinearLayout bottomLayout;
    TextView commentView;
    TextView contentView;
    LinearLayout imageLayout;
    ImageView iconView;
    LayoutImageView multiImageView;
    TextView nameView;
    TextView timeView;

    FriendDynamicLayoutHolder(WeShopFriendDynamicView view)
    {
    }
}
