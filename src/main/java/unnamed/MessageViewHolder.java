/*
 * Caches one chat row's image, text, avatar and time views as the row's tag. The constructor
 * ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

public final class MessageViewHolder
{
	ImageView imageView;
	TextView contentView;
    ImageView avatarView;
    TextView timeView;
    
    MessageViewHolder(WeShopMessageHistroyListView view) {}
}
