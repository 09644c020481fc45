/*
 * Binds the page's comment list to list rows, one row per comment, and reuses inflated rows
 * through a holder kept in each view's tag. Each row shows or hides its avatar, name, level badge,
 * time, text, count and picture grid according to the data the comment has. On every bind the row
 * gets new click listeners for the count, the icon and the avatar, which carry the comment and its
 * position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.component.LayoutImageView;
import cn.zhui.client2910072.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseAdapter {

	/**
	 * The constructor stores the caller's list itself. Callers that change that list then call
	 * notifyDataSetChanged, as CommentSubmitSuccessUpdater does.
	 */
	ArrayList items;
	
	private LayoutInflater inflater;
	
	/**
	 * Avatar size in pixels, from DensityUtil.dipToPx for 40. It is computed once and used both in
	 * the image URL and as the loader's target width and height.
	 */
	private int avatarSize;
	
	/**
	 * Package-visible because row click listeners reach the page through the adapter, as
	 * ResultPostTask does with listener.adapter.detailPage.
	 */
	final WeShopDetailPageView detailPage;

	public CommentAdapter(WeShopDetailPageView detailPage, ArrayList datas) {
		this.detailPage = detailPage;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailPage));
		items = datas;
		avatarSize = DensityUtil.dipToPx(WeShopDetailPageView.getActivity(detailPage), 40.0F);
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
		// Ids are the row positions, so they shift when comments are inserted at the front.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CommentItem commentItem = (CommentItem) items.get(position);
		// A null entry skips binding and returns convertView unchanged. That value is null when no
		// row is being reused.
		if (commentItem != null) {
			
			ViewHolder holder;
			// Only a new row is inflated and has its children looked up. A reused row brings its
			// holder from the tag, so the findViewById calls run once per row view.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.detail_comment_item, null);
				holder = new ViewHolder(this);
				holder.avatar = (ImageView) convertView.findViewById(R.id.eval_picture_image);
				holder.nameText = (TextView) convertView.findViewById(R.id.pay_method_label);
				holder.picture = (ImageView) convertView.findViewById(R.id.logistic_status);
				holder.timeText = (TextView) convertView.findViewById(R.id.comment_item_time);
				holder.contentText = (TextView) convertView.findViewById(R.id.logistic_day);
				holder.likeIcon = (ImageView) convertView.findViewById(R.id.comment_item_reply);
				holder.countText = (TextView) convertView.findViewById(R.id.comment_item_count);
				holder.imageGrid = (LayoutImageView) convertView.findViewById(R.id.comment_item_pictures);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// A null or empty image list hides the picture grid.
			if (commentItem.images != null && commentItem.images.size() > 0) {
				holder.imageGrid.setVisibility(View.VISIBLE);
				holder.imageGrid.setImageResource(WeShopDetailPageView.getActivity(detailPage), commentItem.images);
			} else {
				holder.imageGrid.setVisibility(View.GONE);
			}
			
			// An empty avatar URL, name, time or content hides that view. None of these may be
			// null, since equals is called on each.
			if (!commentItem.avatarUrl.equals("")) {
				holder.avatar.setVisibility(View.VISIBLE);
				WeShopDetailPageView.getActivity(detailPage).imageLoader.
					loadImage(WeShopDetailPageView.getActivity(detailPage), NetUtil.getImageUrl(WeShopDetailPageView.getActivity(detailPage), commentItem.avatarUrl, avatarSize, avatarSize), holder.avatar, 
						WeShopDetailPageView.getActivity(detailPage).defaultImage, avatarSize, avatarSize, null, 0);
			} else {
				holder.avatar.setVisibility(View.GONE);
			}
			if (!commentItem.nickName.equals("")) {
				holder.nameText.setVisibility(View.VISIBLE);
				holder.nameText.setText(commentItem.nickName);
			} else {
				holder.nameText.setVisibility(View.GONE);
			}
			// Level 0 hides the badge. Level 1 shows the first-level image, and any other value,
			// negative ones included, shows the other image.
			if (commentItem.level != 0) {
				holder.picture.setVisibility(View.VISIBLE);
				if (commentItem.level == 1) {
					holder.picture.setImageResource(R.drawable.vip_level_one);
				} else {
					holder.picture.setImageResource(R.drawable.vip_level_other);
				}
			} else {
				holder.picture.setVisibility(View.GONE);
			}
			if (!commentItem.publishTime.equals("")) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(commentItem.publishTime);
			} else {
				holder.timeText.setVisibility(View.GONE);
			}
			if (!commentItem.content.equals("")) {
				holder.contentText.setVisibility(View.VISIBLE);
				holder.contentText.setText(commentItem.content);
			} else {
				holder.contentText.setVisibility(View.GONE);
			}
			// The count view is shown only for liked comments, but its click listener below is set
			// in both cases.
			if (commentItem.liked) {
				holder.countText.setVisibility(View.VISIBLE);
			} else {
				holder.countText.setVisibility(View.GONE);
			}
			
			// Listeners are replaced on every bind, so a reused row never keeps the previous
			// comment or position.
			holder.countText.setOnClickListener(new LikeClickListener(this, commentItem, position));
			holder.likeIcon.setOnClickListener(new ReplyClickListener(this, commentItem, position));
			holder.avatar.setOnClickListener(new ProfileClickListener(this, commentItem));

		}
		return convertView;
	}

}
