/*
 * Builds the share screen's intent from the shown microblog when the share button is clicked. The
 * intent carries the page's action item, a title formatted with the author's name, the main
 * section's image URL, and the joined text of its segments.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.ShareActivity;
import cn.zhui.client2910072.view.WeiboDetailPageView;

import java.util.ArrayList;

/**
 * 分享按钮点击监听器
 */
final class WeiboShareClickListener implements View.OnClickListener {
	/**
	 * 更新器
	 */
	private WeiboDetailUpdater updater;

	/**
	 * 构造分享按钮点击监听器
	 * @param weiboDetailUpdater 所使用的更新器
	 */
	WeiboShareClickListener(WeiboDetailUpdater weiboDetailUpdater) {
		this.updater = weiboDetailUpdater;
	}

	/**
	 * 点击后执行
	 */
	@Override
	public final void onClick(View v) {
		final Intent i = new Intent(updater.activity,
				ShareActivity.class);
		i.putExtra("ActionItem", WeiboDetailPageView.getActionItem(updater.pageView));
		final String title = String.format(WeiboDetailPageView
				.getActivity(updater.pageView).getString(R.string.weibo_share_title),
				updater.detailData.mainSection.user.name);
		i.putExtra("Title", title);
		// A main section without an image sends an empty string instead of leaving the extra out.
		String imageUrl = updater.detailData.mainSection.image != null ? updater.detailData.mainSection.image.url
				: "";
		i.putExtra("ImageURL", imageUrl);
		final StringBuffer desStringBuffer = new StringBuffer();
		// Segments are appended with no separator, so the description is the section's text with
		// its segment boundaries dropped.
		for (final TextSegment ts : (ArrayList<TextSegment>) updater.detailData.mainSection.segments) {
			desStringBuffer.append(ts.text);
		}
		i.putExtra("Description", desStringBuffer.toString());
		WeiboDetailPageView.getActivity(updater.pageView).startActivity(i);
	}
}
