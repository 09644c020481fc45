/*
 * Binds comment rows for the comment list view, reusing each row's CommentViewHolder through the
 * view tag. Each bind picks the approval or mention control from the list's action type and shows
 * or hides every field from the item's data. It also attaches fresh click listeners carrying the
 * current item, so taps on the approval, mention, deletable-item and avatar controls start the
 * matching listener and its tasks. The items list is the same object the list view fills, so
 * changes there show after notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.component.LayoutImageView;
import cn.zhui.client2910072.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * 评论列表适配器
 */
public final class CommentListAdapter extends BaseListAdapter {

	/**
	 * Owning view; listeners and tasks reach its dialog, handler and lists through it.
	 */
	final WeShopCommentListView listView;
	/**
	 * Same list object passed to the superclass and read by getCount and getItem.
	 */
	ArrayList items;
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Avatar width and height in pixels, from 40 dp via DensityUtil.dipToPx, used both in the
	 * image URL and in the loader call.
	 */
	private int iconSize;

	public CommentListAdapter(WeShopCommentListView weShopCommentListView,
			BaseActivity activity, AdapterSource adapterSource,
			ArrayList commentList) {
		super(activity, adapterSource, commentList);
		this.listView = weShopCommentListView;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		items = commentList;
		iconSize = DensityUtil.dipToPx(activity, 40.0F);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids shift when rows are inserted or removed.
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		CommentItem item = (CommentItem) items.get(position);
		// A null item gets no binding; the recycled view is returned as is, or null when there is
		// none.
		if (item == null) {
			return convertView;
		}
		CommentViewHolder holder;
		// A recycled row without a tag is inflated anew rather than cast.
		if (convertView != null && convertView.getTag() != null) {
			holder = (CommentViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.comment_item, null);
			holder = new CommentViewHolder(listView);
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.nick_name);
			holder.vipIcon = (ImageView) convertView.findViewById(R.id.vip);
			holder.timeView = (TextView) convertView.findViewById(R.id.publish_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.comment_content);
			holder.likeIcon = (ImageView) convertView.findViewById(R.id.mention_icon);
			holder.likeCount = (TextView) convertView.findViewById(R.id.like_text);
			holder.pictureView = (LayoutImageView) convertView.findViewById(R.id.photos_grid);
			holder.replyView = (TextView) convertView.findViewById(R.id.like_text_count);
			holder.imageContainer = (LinearLayout) convertView.findViewById(R.id.like_icon_container);
			convertView.setTag(holder);
		}
		// Type 222 shows the approval container with its count, e.g. the label plus " 3"; other
		// types show the mention icon instead.
		if (WeShopCommentListView.getActionItem(listView).type == 222) {
			holder.imageContainer.setVisibility(View.VISIBLE);
			holder.likeIcon.setVisibility(View.GONE);
			holder.replyView.setText(activity.getResources().getString(
					R.string.wsc_comment_response_text)
					+ " " + item.approvalCount);
		} else {
			holder.likeIcon.setVisibility(View.VISIBLE);
			holder.imageContainer.setVisibility(View.GONE);
		}
		// Null or empty image lists hide the picture grid.
		if (item.images == null || item.images.size() <= 0) {
			holder.pictureView.setVisibility(View.GONE);
		} else {
			holder.pictureView.setVisibility(View.VISIBLE);
			holder.pictureView.setImageResource(activity, item.images);
		}
		// Each field below is hidden when empty so a recycled row does not show stale content;
		// a null avatarUrl counts as empty, the other strings are not checked for null.
		if (item.avatarUrl != null && !item.avatarUrl.equals("")) {
			holder.avatar.setVisibility(View.VISIBLE);
			activity.imageLoader.loadImage(
					activity,
					NetUtil.getImageUrl(activity, item.avatarUrl, iconSize,
							iconSize), holder.avatar, activity.defaultImage,
					iconSize, iconSize, null, 0);
		} else {
			holder.avatar.setVisibility(View.GONE);
		}
		if (!item.nickName.equals("")) {
			holder.nameView.setVisibility(View.VISIBLE);
			holder.nameView.setText(item.nickName);
		} else {
			holder.nameView.setVisibility(View.GONE);
		}
		// Level 0 hides the badge, 1 uses the level-one icon, and any other value the general one.
		if (item.level != 0) {
			holder.vipIcon.setVisibility(View.VISIBLE);
			if (item.level == 1)
				holder.vipIcon.setImageResource(R.drawable.user_level_one_icon);
			else {
				holder.vipIcon.setImageResource(R.drawable.user_level_icon);
			}
		} else {
			holder.vipIcon.setVisibility(View.GONE);
		}
		if (!item.publishTime.equals("")) {
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(item.publishTime);
		} else {
			holder.timeView.setVisibility(View.GONE);
		}
		if (!item.content.equals("")) {
			holder.contentView.setVisibility(View.VISIBLE);
			holder.contentView.setText(item.content);
		} else {
			holder.contentView.setVisibility(View.GONE);
		}
		// Only deletable items show this control; its listener captures the position so the
		// removal flow can find the row later.
		if (item.deletable) {
			holder.likeCount.setVisibility(View.VISIBLE);
			holder.likeCount.setOnClickListener(new CommentLikeClickListener(
					this, item, position));
		} else {
			holder.likeCount.setVisibility(View.GONE);
		}
		// Listeners are replaced on every bind because a recycled row may now hold a different
		// item.
		holder.likeIcon.setOnClickListener(new CommentMentionClickListener(this,
				item, position));
		holder.imageContainer.setOnClickListener(new CommentApprovalClickListener(
				this, item, holder));
		holder.avatar.setOnClickListener(new CommentAvatarClickListener(this,
				item));
		return convertView;
	}

}
