/*
 * Caches the child views of a plain friend-dynamic row, including an extra text view and a bottom
 * layout; the constructor ignores its view argument and every field starts null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2910072.component.RoundImageView;
import cn.zhui.client2910072.view.WeShopFriendDynamicView;

public final class FriendDynamicSimpleHolder
{
    RoundImageView avatarView;
    LinearLayout bottomLayout;
    TextView commentView;
    TextView contentView;
    TextView extraTextView;
    LinearLayout imageLayout;
    ImageView iconView;
    TextView nameView;
    TextView timeView;

    FriendDynamicSimpleHolder(WeShopFriendDynamicView view)
    {
    }
}
