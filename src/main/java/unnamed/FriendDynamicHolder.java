/*
 * Caches the child views of one friend-dynamic list row so a recycled row can be refilled without
 * looking them up again; the constructor ignores its argument and every field starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2910072.component.RoundImageView;
import cn.zhui.client2910072.view.WeShopFriendDynamicView;

public final class FriendDynamicHolder
{
    TextView commentView;
    TextView contentView;
    LinearLayout imageLayout;
    RoundImageView avatarView;
    ImageView iconView;
    TextView countView;
    TextView nameView;
    TextView timeView;

    FriendDynamicHolder(WeShopFriendDynamicView view)
    {
    }
}
