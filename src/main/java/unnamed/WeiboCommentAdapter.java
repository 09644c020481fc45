/*
 * Builds the comment rows of a weibo detail page from DetailSection entries. A section with an
 * empty headerText becomes a comment row showing avatar, name and text segments, each hidden when
 * empty. The avatar and the name open the author's page. HeaderItem sections become title rows
 * whose click goes to WeiboMoreClickListener. Comment rows reuse a WeiboCommentViewHolder kept in
 * the view's tag, while header rows are inflated fresh on every call.
 */
package unnamed;

import android.app.Service;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeiboDetailPageView;

import java.util.ArrayList;

/**
 * 评论适配器
 */
public final class WeiboCommentAdapter extends BaseAdapter {
	/**
	 * 所属页面
	 */
	final WeiboDetailPageView pageView;
	/**
	 * 所使用的活动
	 */
	BaseActivity activity;
	/**
	 * 私有的inflater
	 */
	private LayoutInflater inflater;
	/**
	 * 部分
	 */
	ArrayList items;


	/**
	 * 构造评论适配器
	 * @param pageView_ 所使用的页面
	 * @param activity_ 所使用的活动
	 * @param itemsObject 条目
	 */
	public WeiboCommentAdapter(WeiboDetailPageView pageView_,
			BaseActivity activity_, ArrayList itemsObject) {
		super();
		this.pageView = pageView_;
		this.activity = activity_;
		// The inflater comes from the activity's system service, so the activity field must be set
		// first, as the line above does.
		this.inflater = (LayoutInflater) activity
				.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		this.items = itemsObject;
	}

	/** 获取总数 */
	@Override
	public final int getCount() {
		// Count and items read the list passed in directly, so it must not be null.
		return this.items.size();
	}

	/** 获取条目 */
	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	/** 获取itemID */
	@Override
	public final long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	/** 获取视图 */
	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		final DetailSection curItem = (DetailSection) this.items
				.get(position);
		// A null entry returns the recycled view unchanged, which is null when none was passed.
		if (curItem == null) {
			return convertView;
		}
		// headerText must be non-null since equals is called on it; an empty string marks a
		// comment row.
		if (curItem.headerText.equals("")) {
			WeiboCommentViewHolder tholder;
			// A recycled view is reused only when it holds a WeiboCommentViewHolder; header rows never set a
			// tag, so they are always inflated again.
			if (convertView != null && convertView.getTag()!=null 
			&& convertView.getTag() instanceof WeiboCommentViewHolder) {
				tholder = (WeiboCommentViewHolder) convertView.getTag();
			} else {
				tholder = new WeiboCommentViewHolder(this);
				convertView = this.inflater.inflate(R.layout.weibo_comment_item,
						null);
				tholder.avatarView = (ImageView) convertView.findViewById(R.id.avatar_thumbnail);
				tholder.nameView = (TextView) convertView.findViewById(R.id.reposter);
				tholder.textView = (TextView) convertView.findViewById(R.id.tb_text);
				// The title view is for header rows only, so it is hidden once at inflation;
				// reused holders come only from comment rows and keep it hidden.
				convertView.findViewById(R.id.title).setVisibility(View.GONE);
				convertView.setTag(tholder);
			}
			if (!curItem.user.smallAvatarUrl.equals("")) {
				tholder.avatarView.setVisibility(View.VISIBLE);
				// The same pixel size goes into the image url and to the loader.
				final int avatarSize = DensityUtil.dipToPx(activity, 32f);
				final String url = NetUtil.getImageUrl(activity,
						curItem.user.smallAvatarUrl, avatarSize, avatarSize);
				activity.imageLoader.loadImage(activity, url, tholder.avatarView,
						activity.defaultImage, avatarSize, avatarSize, null, 0);
				// Listeners are set again on every bind so a reused row opens the current author,
				// not the last one shown in it.
				tholder.avatarView
						.setOnClickListener(new WeiboAuthorClickListener(this,
								curItem));
			} else {
				// Visibility is set in both branches because a reused row may still show the
				// previous item's avatar.
				tholder.avatarView.setVisibility(View.GONE);
			}
			if (!curItem.user.name.equals("")) {
				tholder.nameView.setVisibility(View.VISIBLE);
				tholder.nameView.setText(curItem.user.name);
				tholder.nameView.setOnClickListener(new WeiboAuthorClickListener(
						this, curItem));
			} else {
				tholder.nameView.setVisibility(View.GONE);
			}

			// Null and empty segment lists both hide the text view instead of filling it.
			if (curItem.segments != null && curItem.segments.size() != 0) {
				tholder.textView.setVisibility(View.VISIBLE);
				WeiboDetailPageView.fillTextSegments(pageView, curItem.segments, tholder.textView);
			} else {
				tholder.textView.setVisibility(View.GONE);
			}
		} else if (curItem instanceof HeaderItem) {
			// Header rows are inflated without a tag, so they are never reused as comment holders;
			// avatar, name and text are hidden and only the title shows.
			convertView = this.inflater.inflate(R.layout.weibo_comment_item,
					null);
			final TextView titleView = (TextView) convertView
					.findViewById(R.id.title);
			titleView.setTextColor(pageView.getResources().getColor(
							R.color.counter_normal));
			titleView.setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.avatar_thumbnail)
					.setVisibility(View.GONE);
			convertView.findViewById(R.id.reposter).setVisibility(
					View.GONE);
			convertView.findViewById(R.id.tb_text).setVisibility(View.GONE);
			titleView.setText(curItem.headerText);
			// A tap anywhere on the header row goes to WeiboMoreClickListener with this adapter.
			convertView.setOnClickListener(new WeiboMoreClickListener(this));
		}
		// A section with header text that is not a HeaderItem reaches here with convertView
		// untouched.
		return convertView;
	}
}
