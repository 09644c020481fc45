/*
 * Holds the child views of one comment row. The adapter passed in is not stored, and every field
 * stays null until set.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.component.LayoutImageView;

final class ViewHolder
{
	ImageView avatar;
	LayoutImageView imageGrid;
	TextView nameText;
	TextView timeText;
	TextView contentText;
	ImageView picture;
	ImageView likeIcon;
	TextView countText;

	ViewHolder(CommentAdapter holder)
	{
	}
}
