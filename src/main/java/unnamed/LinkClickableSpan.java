/*
 * Clickable text span that opens its ActionItem through ActionHelper in the page view's activity.
 * It is drawn as fully opaque text with RGB 61, 174, 254 and no underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.zhui.client2910072.view.WeiboDetailPageView;

/**
 * 链接可点击的跨距
 */
public final class LinkClickableSpan extends ClickableSpan {
	/**
	 * 私有的pageView
	 */
	private WeiboDetailPageView pageView;
	/**
	 * 私有的action
	 */
	private ActionItem action;

	/**
	 * 构造链接可点击的跨距
	 * @param weiboDetailPageView 所使用的页面
	 * @param actionItem 所使用的行为条目
	 */
	public LinkClickableSpan(WeiboDetailPageView weiboDetailPageView,
			ActionItem actionItem) {
		super();
		this.pageView = weiboDetailPageView;
		this.action = actionItem;
	}

	/**
	 * 点击后执行
	 */
	@Override
	public final void onClick(View v) {
		ActionHelper.open(WeiboDetailPageView.getActivity(pageView), action, null);
	}

	/**
	 * 更新绘制状态
	 */
	@Override
	public final void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// The default style is applied first, so only the underline and the color are overridden.
		ds.setUnderlineText(false);
		ds.setARGB(255, 61, 174, 254);
	}
}
