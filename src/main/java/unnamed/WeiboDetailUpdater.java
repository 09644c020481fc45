/*
 * When run, fills a weibo detail page from a DetailContent. It sets the author's avatar and name,
 * the post's text and image or a quoted post in the placeholder area, the description, the tab
 * labels with counts, and the list for the current tab mode. The tab listeners keep this updater,
 * so their posted runnables reuse its page view, data and activity. Nothing happens when the data
 * is null, and a null main section skips only the header part. String fields compared with
 * equals("") must be non-null.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeiboDetailPageView;

/**
*
* 微博详情数据更新器
*/
public final class WeiboDetailUpdater implements Runnable {
	/**
	 * 详情页面
	 */
	final WeiboDetailPageView pageView;
	/**
	 * 详情数据
	 */
	final DetailContent detailData;
	/**
	 * 所使用的活动
	 */
	final BaseActivity activity;
	/**
	 * 
	 * @param pageView 详情页面
	 * @param detailData 详情数据
	 * @param activity 所使用的活动
	 */
	public WeiboDetailUpdater(WeiboDetailPageView pageView,
			DetailContent detailData, BaseActivity activity) {
		this.pageView = pageView;
		this.detailData = detailData;
		this.activity = activity;
	}
	/**
	 * 执行
	 */
	@Override
	public final void run() {
		if (detailData != null) {
			if (detailData.mainSection != null) {
				DetailSection firstSection = detailData.mainSection;
				if (firstSection.user != null) {
					if (!firstSection.user.avatarUrl.equals("")) {
						// The avatar is requested as a square whose side is 48 dp converted by
						// DensityUtil, and the same size is passed to the loader.
						int avatarSize = DensityUtil.dipToPx(activity, 48.0f);
						String url = NetUtil.getImageUrl(activity,
								firstSection.user.avatarUrl, avatarSize, avatarSize);
						WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(activity, url,
								WeiboDetailPageView.getAvatarView(pageView),
								WeiboDetailPageView.getActivity(pageView).defaultImage, avatarSize, avatarSize,
								null, 0);
						// The avatar and the name each get their own AvatarClickListener bound to
						// the main section.
						WeiboDetailPageView.getAvatarView(pageView).setOnClickListener(
								new AvatarClickListener(this, firstSection));
					}
					if (!firstSection.user.name.equals("")) {
						WeiboDetailPageView.getNameView(pageView).setText(firstSection.user.name);
						WeiboDetailPageView.getNameView(pageView).setOnClickListener(
								new AvatarClickListener(this, firstSection));
					}
					// The main post's text segments are rendered into the photo container, not a
					// separate text view.
					if (firstSection.segments != null
							&& firstSection.segments.size() != 0) {
						// 显示文本
						WeiboDetailPageView.fillTextSegments(pageView,
								firstSection.segments, WeiboDetailPageView.getPhotoContainer(pageView));

					}
				}
				// There are three layouts. An own image shows the photo and hides the placeholder.
				// No image and no quoted post hides both. No image but a quoted post shows the
				// placeholder, filled from the quoted section.
				if (firstSection.image != null
						&& !firstSection.image.url.equals("")) {
					WeiboDetailPageView.getPhotoView(pageView).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getPlaceholderView(pageView).setVisibility(View.GONE);
					int photoSize = DensityUtil.dipToPx(activity, 150.0f);
					String url = NetUtil.getImageUrl(activity,
							firstSection.image.url, photoSize, photoSize);
					WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(activity, url,
							WeiboDetailPageView.getPhotoView(pageView),
							WeiboDetailPageView.getActivity(pageView).defaultImage,
							photoSize, photoSize, null,0);
					WeiboDetailPageView.getPhotoView(pageView).setOnClickListener(
							new WeiboPhotoClickListener(this, firstSection));
				} else {
					if (firstSection.quotedSection == null) {
						WeiboDetailPageView.getPlaceholderView(pageView).setVisibility(
								View.GONE);
						WeiboDetailPageView.getPhotoView(pageView).setVisibility(View.GONE);
					} else {

						WeiboDetailPageView.getPlaceholderView(pageView).setVisibility(
								View.VISIBLE);
						WeiboDetailPageView.getPhotoView(pageView).setVisibility(View.GONE);
						if (firstSection.quotedSection != null) {
							DetailSection section = firstSection.quotedSection;
							// The quoted section's user must be non-null here; a blank name hides
							// the link view instead of showing an empty link.
							if (!section.user.name.equals("")) {
								WeiboDetailPageView.getLinkView(pageView).setVisibility(
										View.VISIBLE);
								WeiboDetailPageView.getLinkView(pageView).setText(
										section.user.name);
								WeiboDetailPageView.getLinkView(pageView).setOnClickListener(
										new AvatarClickListener(this,
												section));
							} else {
								WeiboDetailPageView.getLinkView(pageView).setVisibility(
										View.GONE);
							}
							// The quoted text goes to the tag container, which is hidden when
							// there are no segments.
							if (section.segments != null
									&& section.segments.size() != 0) {
								// 显示文本
								WeiboDetailPageView.getTagContainer(pageView).setVisibility(
										View.VISIBLE);
								WeiboDetailPageView.fillTextSegments(pageView, section.segments,
										WeiboDetailPageView.getTagContainer(pageView));

							} else {
								WeiboDetailPageView.getTagContainer(pageView).setVisibility(
										View.GONE);
							}

							if (section.image != null
									&& !section.image.url.equals("")) {
								WeiboDetailPageView.getSecondPhotoView(pageView)
										.setVisibility(View.VISIBLE);
								int photoSize = DensityUtil.dipToPx(
										activity, 150.0f);
								String url = NetUtil.getImageUrl(
										activity, section.image.url, photoSize,
										photoSize);
								WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(
										activity, url,
										WeiboDetailPageView.getSecondPhotoView(pageView),
										WeiboDetailPageView.getActivity(pageView).defaultImage, photoSize,
										photoSize, null,0);
								WeiboDetailPageView.getSecondPhotoView(pageView)
										.setOnClickListener(
												new QuotedPhotoClickListener(this,
														section));
							} else {
								WeiboDetailPageView.getSecondPhotoView(pageView)
										.setVisibility(View.GONE);
							}

							// These two labels put the number directly after the resource text
							// with no colon, unlike the tab labels below.
							WeiboDetailPageView.getFollowCountView(pageView).setText(
									WeiboDetailPageView.getActivity(pageView)
											.getString(R.string.count_first)
											+ section.repostCount);

							WeiboDetailPageView.getFansCountView(pageView).setText(
									WeiboDetailPageView.getActivity(pageView).getString(
											R.string.count_second)
											+ section.commentCount);
						}
					}
				}
				// A blank description leaves the view's existing text untouched.
				if (!firstSection.description.equals("")) {
					WeiboDetailPageView.getDescriptionView(pageView).setText(firstSection.description);
				}
				// Tab labels join the resource text, a colon and the count, so a commentCount of
				// 12 ends in ":12".
				WeiboDetailPageView.getCommentTab(pageView).setText(
						WeiboDetailPageView.getActivity(pageView).getString(R.string.count_second) + ":"
								+ firstSection.commentCount);
				WeiboDetailPageView.getCommentTab(pageView).setOnClickListener(
						new ShowProgressClickListener(this));
				// Only the repost tab's color is set here; the comment tab's color is left to the
				// tab runnables.
				WeiboDetailPageView.getRepostTab(pageView).setTextColor(
						pageView.getResources().getColor(
								R.color.tab_selected));
				WeiboDetailPageView.getRepostTab(pageView).setText(
						WeiboDetailPageView.getActivity(pageView).getString(R.string.count_first)
								+ ":" + firstSection.repostCount);
				WeiboDetailPageView.getRepostTab(pageView).setOnClickListener(
						new TabOneClickListener(this));
			}
			// Only tab modes 1 and 2 build a list, and any other mode leaves the list view as it
			// is. Unlike the tab runnables, this always creates a fresh adapter and replaces any
			// cached one for that mode.
			switch (WeiboDetailPageView.getTabMode(pageView)) {
			case 1:
				// 转发
				if (detailData.repostList != null) {
					if (detailData.repostList.items.size() > 0) {
						WeiboDetailPageView.setAdapterOne(pageView, new WeiboCommentAdapter(pageView,
								activity, detailData.repostList.items));
						if (detailData.repostList.nextPage != null) {
							// A trailing header item marks that a further page exists;
							// WeiboCommentAdapter renders it as a tappable row.
							WeiboDetailPageView.getAdapterOne(pageView).items.add(
									new HeaderItem(WeiboDetailPageView.getActivity(pageView)
											.getString(R.string.weibo_more)));
							WeiboDetailPageView.fillSegments(pageView, detailData.repostList.nextPage);
						}
						WeiboDetailPageView.getListView(pageView)
								.setAdapter(WeiboDetailPageView.getAdapterOne(pageView));
						// The list is resized right after its adapter is set, as in the tab
						// runnables.
						pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView
								.getListView(pageView));
					}
				}
				break;
			case 2:
				// 评论
				if (detailData.commentList != null) {
					if (detailData.commentList.items.size() > 0) {
						WeiboDetailPageView.setAdapterTwo(pageView, new WeiboCommentAdapter(pageView,
								activity, detailData.commentList.items));
						// This is the same "more" header and fillSegments step as in the repost
						// case.
						if (detailData.commentList.nextPage != null) {
							WeiboDetailPageView.getAdapterTwo(pageView).items.add(
									new HeaderItem(WeiboDetailPageView.getActivity(pageView)
											.getString(R.string.weibo_more)));

							WeiboDetailPageView.fillSegments(pageView, detailData.commentList.nextPage);
						}
						WeiboDetailPageView.getListView(pageView)
								.setAdapter(WeiboDetailPageView.getAdapterTwo(pageView));
						pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView
								.getListView(pageView));
					}
				}
				break;
			}
			
			// The favorite and reply views get listeners only when the data carries those items,
			// while share is always wired.
			if (this.detailData.favoriteItem != null) {
				WeiboDetailPageView.getFavoriteView(pageView).setOnClickListener(
						new FavoriteClickListener(this));
			}
			if (this.detailData.replyItem != null) {
				WeiboDetailPageView.getReplyView(pageView).setOnClickListener(
						new WeiboReplyClickListener(this));
			}
			WeiboDetailPageView.getShareView(pageView).setOnClickListener(new WeiboShareClickListener(this));
		}
	}
}
