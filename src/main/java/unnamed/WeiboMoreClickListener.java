/*
 * Handles a retry click on the comment list. It shows the page view's loading dialog, then runs
 * the page's load runnable on a new thread, so the load does not run on the click's thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeiboDetailPageView;

/**
 * 重试点击监听器
 */
final class WeiboMoreClickListener implements View.OnClickListener {
	/**
	 * 适配器
	 */
	private WeiboCommentAdapter adapter;


	/**
	 * 重试点击监听器
	 * @param commentAdapter 所使用的适配器
	 */
	WeiboMoreClickListener(WeiboCommentAdapter commentAdapter) {
		// Only the adapter's pageView is used, and it is read when the click comes.
		this.adapter = commentAdapter;
	}

	/**
	 * 点击后执行
	 */
	@Override
	public final void onClick(View v) {
		// 进度旋转
		WeiboDetailPageView.getLoadingDialog(adapter.pageView).show();
		new Thread(WeiboDetailPageView.getLoadRunnable(adapter.pageView)).start();

	}
}
